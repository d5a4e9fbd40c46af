/*
 * Wraps a single KSerializer in a final public field that the constructor sets and nothing
 * replaces.
 */
package serial;

import kotlinx.serialization.KSerializer;

/**
 * Holds a fallback serializer, whose descriptor's annotations ActionHandler id 2 puts on the
 * descriptor being built.
 */
public final class WrappedSerializer {
    public final KSerializer fallback;

    public WrappedSerializer(KSerializer fallback) {
        this.fallback = fallback;
    }
}
