/*
 * Holds a drop whose amount lies between min and max and which happens with probability chance, as
 * read from the items data. All three elements are required on read and are always written in the
 * order min, max, chance.
 */
package ru.evnevia.cavedroid.data.items.model;

import app.items.serializers.DropAmountRandomRangeCompanion;
import app.items.serializers.DropAmountRandomRangeSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/** With the given chance, an amount between min and max. */
public final class DropAmountDto$RandomRange extends DropAmountDto {
    public static final DropAmountRandomRangeCompanion Companion = new DropAmountRandomRangeCompanion();
    public final int min;
    public final int max;
    public final float chance;

    public DropAmountDto$RandomRange(int seen, int min, int max, float chance, SerializationConstructorMarker marker) {
        // Mask 7 is bits 0 to 2, so data that omits any one of them fails here; for example, seen
        // 3 lacks chance.
        if ((seen & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, DropAmountRandomRangeSerializer.INSTANCE.getDescriptor());
        }
        this.min = min;
        this.max = max;
        this.chance = chance;
    }

    public static final void write$Self$items(DropAmountDto$RandomRange self, CompositeEncoder output, SerialDescriptor descriptor) {
        output.encodeIntElement(descriptor, 0, self.min);
        output.encodeIntElement(descriptor, 1, self.max);
        output.encodeFloatElement(descriptor, 2, self.chance);
    }
}
