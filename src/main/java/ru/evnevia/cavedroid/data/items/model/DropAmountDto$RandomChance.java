/*
 * Holds a drop of amount items that happens with probability chance, as read from the items data.
 * Both elements are required on read and both are always written, chance at index 0 and amount at
 * index 1.
 */
package ru.evnevia.cavedroid.data.items.model;

import app.items.serializers.DropAmountRandomChanceCompanion;
import app.items.serializers.DropAmountRandomChanceSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/** With the given chance, the given amount; else nothing. */
public final class DropAmountDto$RandomChance extends DropAmountDto {
    public static final DropAmountRandomChanceCompanion Companion = new DropAmountRandomChanceCompanion();
    public final float chance;
    public final int amount;

    public DropAmountDto$RandomChance(int seen, float chance, int amount, SerializationConstructorMarker marker) {
        // Mask 3 is bits 0 and 1; if chance or amount was not read, for example seen 1, decoding
        // fails.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, DropAmountRandomChanceSerializer.INSTANCE.getDescriptor());
        }
        this.chance = chance;
        this.amount = amount;
    }

    public static final void write$Self$items(DropAmountDto$RandomChance self, CompositeEncoder output, SerialDescriptor descriptor) {
        output.encodeFloatElement(descriptor, 0, self.chance);
        output.encodeIntElement(descriptor, 1, self.amount);
    }
}
