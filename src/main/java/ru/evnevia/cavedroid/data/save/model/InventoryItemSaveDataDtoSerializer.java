/*
 * Reads and writes one inventory item save record through kotlinx.serialization: a version, an
 * itemKey, an amount and an optional, nullable durability. The static descriptor names the fields.
 * deserialize walks the elements the decoder reports, stores each value, sets one mask bit per
 * field read, and then builds the DTO from the values and the mask. serialize passes the field
 * writing to the DTO's own write$Self$save, between beginStructure and endStructure.
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class InventoryItemSaveDataDtoSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so INSTANCE is already set when the descriptor receives
     * it. Moved below that block, the descriptor would be built with null.
     */
    public static final InventoryItemSaveDataDtoSerializer INSTANCE = new InventoryItemSaveDataDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // These four names fix field indexes 0 to 3. The switch in deserialize, the mask bits
        // and childSerializers' array must follow the same order, and the count 4 must equal the
        // number of names.
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("ru.evnevia.cavedroid.data.save.model.SaveDataDto.InventoryItemSaveDataDto", INSTANCE, 4);
        classDescriptor.addElement("version", false);
        classDescriptor.addElement("itemKey", false);
        classDescriptor.addElement("amount", false);
        // Only durability is marked optional, so input may leave it out. The other three elements
        // are not optional.
        classDescriptor.addElement("durability", true);
        descriptor = classDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        String itemKey = null;
        Integer durability = null;
        // Loop flag. It is cleared when decodeElementIndex returns -1, which means there are no
        // more elements.
        int reading = 1;
        // Bit mask of the fields read from the input
        int mask = 0;
        int version = 0;
        // Fields absent from the input keep these defaults: 0 for the ints, and null for itemKey
        // and durability. The mask records which fields were actually read. For example, input
        // with version, itemKey and amount but no durability ends with mask 1|2|4 = 7.
        int amount = 0;

        while (reading != 0) {
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    reading = 0;
                    break;
                case 0:
                    version = composite.decodeIntElement(descriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    itemKey = composite.decodeStringElement(descriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    amount = composite.decodeIntElement(descriptor, 2);
                    mask |= 4;
                    break;
                case 3:
                    // Accepts a null durability. The earlier durability is passed as the previous
                    // value.
                    durability = composite.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, durability);
                    mask |= 8;
                    break;
                default:
                    // Any index other than -1 or 0 to 3 ends decoding with an exception.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        return new SaveDataDto.InventoryItemSaveDataDto(mask, version, itemKey, amount, durability, null);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value of another type fails at this cast. A null passes the cast and is rejected by
        // the check below.
        SaveDataDto.InventoryItemSaveDataDto dto = (SaveDataDto.InventoryItemSaveDataDto) value;
        Intrinsics.checkNotNullParameter(dto, "value");

        CompositeEncoder composite = encoder.beginStructure(descriptor);
        SaveDataDto.InventoryItemSaveDataDto.write$Self$save(dto, composite, descriptor);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Durability may be null, so its slot holds the nullable wrapper of the Int serializer
        // rather than the plain one.
        KSerializer nullableIntSerializer = BuiltinSerializersKt.getNullable(intSerializer);
        return new KSerializer[]{intSerializer, StringSerializer.INSTANCE, intSerializer, nullableIntSerializer};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
