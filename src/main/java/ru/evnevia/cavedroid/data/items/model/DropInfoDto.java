/*
 * Holds one drop entry of the items data: an item key, a polymorphic amount and a tool flag. The
 * seen-mask constructor requires only the key and fills in a default amount. write$Self$items
 * always writes key and amount, and writes the tool flag only when it is true or the format
 * encodes defaults.
 */
package ru.evnevia.cavedroid.data.items.model;

import app.items.serializers.DropInfoDtoCompanion;
import app.items.serializers.DropInfoDtoSerializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/** What breaking a block (or killing a mob) drops: the item key, its amount, and whether a tool is needed. */
public final class DropInfoDto {
    public static final DropInfoDtoCompanion Companion = new DropInfoDtoCompanion();
    /**
     * Slots follow element indices. Only index 1 needs its own serializer, a polymorphic one over
     * DropAmountDto, since key and requiresTool are primitives.
     */
    public static final Lazy[] $childSerializers = {null, LazyKt.lazyOf(new PolymorphicSerializer(Reflection.getOrCreateKotlinClass(DropAmountDto.class))), null};
    public final String key;
    public final DropAmountDto amount;
    public final boolean requiresTool;

    public DropInfoDto(int seen, String key, DropAmountDto amount, boolean requiresTool, SerializationConstructorMarker marker) {
        // Bit 0 is the key, the only required element; bit 1, tested below, marks the amount as
        // read.
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, DropInfoDtoSerializer.INSTANCE.getDescriptor());
        }
        this.key = key;
        // Without an amount, one item drops.
        this.amount = (seen & 2) == 0 ? new DropAmountDto$ExactAmount(1) : amount;
        this.requiresTool = requiresTool;
    }

    public static final void write$Self$items(DropInfoDto self, CompositeEncoder output, SerialDescriptor descriptor) {
        output.encodeStringElement(descriptor, 0, self.key);
        output.encodeSerializableElement(descriptor, 1, (SerializationStrategy) $childSerializers[1].getValue(), self.amount);
        if (output.shouldEncodeElementDefault(descriptor, 2) || self.requiresTool) {
            output.encodeBooleanElement(descriptor, 2, self.requiresTool);
        }
    }
}
