/*
 * Holds a fixed drop amount for the items data, built either directly in code or by decoding. On
 * read, element 0 is required, and write$Self$items always writes it.
 */
package ru.evnevia.cavedroid.data.items.model;

import app.items.serializers.SerializerHolder;
import app.items.serializers.DropAmountExactAmountCompanion;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/** Always the same amount. */
public final class DropAmountDto$ExactAmount extends DropAmountDto {
    public static final DropAmountExactAmountCompanion Companion = new DropAmountExactAmountCompanion();
    public final int amount;

    /**
     * DropInfoDto uses this to build its one-item default.
     */
    public DropAmountDto$ExactAmount(int amount) {
        this.amount = amount;
    }

    public DropAmountDto$ExactAmount(int seen, int amount, SerializationConstructorMarker marker) {
        // Bit 0 of seen marks amount as read; without it, decoding fails and reports the
        // descriptor of SerializerHolder.serializer.
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SerializerHolder.serializer.getDescriptor());
        }
        this.amount = amount;
    }

    public static final void write$Self$items(DropAmountDto$ExactAmount self, CompositeEncoder output, SerialDescriptor descriptor) {
        output.encodeIntElement(descriptor, 0, self.amount);
    }
}
