package serial;

import kotlinx.serialization.KSerializer;

/**
 * A serializer with a fallback serializer, whose descriptor takes the fallback's annotations
 * (ActionHandler id 2).
 */
public final class WrappedSerializer {
    public final KSerializer fallback;

    public WrappedSerializer(KSerializer fallback) {
        this.fallback = fallback;
    }
}
