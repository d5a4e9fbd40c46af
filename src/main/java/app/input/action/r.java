package app.input.action;

import java.io.Serializable;

public interface r extends kotlin.Function {
    Object b(Object p0, Object p1, Object p2, Object p3, Serializable p4);
}
