package serial;

import java.util.List;

import kotlin.reflect.KClass;

/**
 * A polymorphic base class and its annotations, described as "type" and "value" (ActionHandler id 3).
 */
public final class PolymorphicType {
    public final KClass baseClass;
    public final List annotations;

    public PolymorphicType(KClass baseClass, List annotations) {
        this.baseClass = baseClass;
        this.annotations = annotations;
    }
}
