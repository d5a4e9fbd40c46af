/*
 * Pairs a Kotlin class with a raw list of annotations. Both are final public fields, set once by
 * the constructor.
 */
package serial;

import java.util.List;

import kotlin.reflect.KClass;

/**
 * Holds a polymorphic base class and its annotations, from which ActionHandler id 3 builds a
 * descriptor of "type" and "value".
 */
public final class PolymorphicType {
    public final KClass baseClass;
    public final List annotations;

    public PolymorphicType(KClass baseClass, List annotations) {
        this.baseClass = baseClass;
        this.annotations = annotations;
    }
}
