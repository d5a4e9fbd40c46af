/*
 * Converts a drop entry between its object form and a structure of three elements: string "key",
 * an "amount" of drop amount type, and boolean "requires_tool"; the last two are marked optional.
 * The serializer for amount is taken from a lazily built array on the drop entry type, in both
 * childSerializers and deserialize. The static initializer creates the shared instance and
 * descriptor. deserialize records which elements arrived in a bitmask passed to the constructor,
 * and serialize delegates field writing to the entry itself.
 */
package app.items.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import ru.evnevia.cavedroid.data.items.model.DropAmountDto;
import ru.evnevia.cavedroid.data.items.model.DropInfoDto;

public final class DropInfoDtoSerializer implements GeneratedSerializer {
    public static final DropInfoDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] childSerializers() {
        // Slot 1 forces the lazy serializer for amount. Slots 0 and 2 are fixed string and boolean
        // serializers in descriptor order.
        return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) DropInfoDto.$childSerializers[1].getValue(), BooleanSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public DropInfoDto deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        Lazy[] ksSerializerArr = DropInfoDto.$childSerializers;
        boolean z2 = true;
        // one bit per decoded element
        int i3 = 0;
        boolean z3 = false;
        DropAmountDto obj2 = null;
        String str2 = null;
        while (z2) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z2 = false;
            } else if (decodeElementIndex == 0) {
                str2 = beginStructure.decodeStringElement(descriptor2, 0);
                i3 |= 1;
            } else if (decodeElementIndex == 1) {
                // The amount decoded so far is passed in as the previous value for the nested
                // decode; it is null on the first occurrence.
                obj2 = (DropAmountDto) beginStructure.decodeSerializableElement(descriptor2, 1, (KSerializer) ksSerializerArr[1].getValue(), obj2);
                i3 |= 2;
            } else if (decodeElementIndex == 2) {
                z3 = beginStructure.decodeBooleanElement(descriptor2, 2);
                i3 |= 4;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        // Input with only key gives mask 1, obj2 null and z3 false. With all three elements the
        // mask is 7.
        return new DropInfoDto(i3, str2, obj2, z3, null);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        DropInfoDto dropInfoDto = (DropInfoDto) value;
        // A null entry fails here, before beginStructure is called.
        Intrinsics.checkNotNullParameter(dropInfoDto, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        DropInfoDto.write$Self$items(dropInfoDto, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        DropInfoDtoSerializer dropInfoDtoSerializer = new DropInfoDtoSerializer();
        INSTANCE = dropInfoDtoSerializer;
        // The instance is assigned before this because the descriptor is built with it. Unlike the
        // two drop amount descriptors, the serial name here is the full type name.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.evnevia.cavedroid.data.items.model.DropInfoDto", dropInfoDtoSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("key", false);
        // true marks amount and requires_tool as optional, while key stays required.
        pluginGeneratedSerialDescriptor.addElement("amount", true);
        pluginGeneratedSerialDescriptor.addElement("requires_tool", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
