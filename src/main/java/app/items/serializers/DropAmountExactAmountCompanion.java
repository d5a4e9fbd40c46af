/*
 * Gives companion-style access to the exact-amount serializer; every call returns the one shared
 * instance.
 */
package app.items.serializers;

import kotlinx.serialization.KSerializer;

public final class DropAmountExactAmountCompanion {
    public final KSerializer serializer() {
        // Returns the static SerializerHolder.serializer field as it is; nothing is built per
        // call.
        return SerializerHolder.serializer;
    }
}
