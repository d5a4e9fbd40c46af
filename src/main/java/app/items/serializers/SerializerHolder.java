/*
 * Keeps the serializer in a static field, so it is read from INSTANCE once, when this class is
 * first used, and then shared.
 */
package app.items.serializers;

import kotlinx.serialization.KSerializer;

/** Holds the serializer of DropAmountDto$ExactAmount, whose companion is DropAmountExactAmountCompanion. */
public final class SerializerHolder {
    public static final KSerializer serializer = DropAmountExactAmountSerializer.INSTANCE;
}
