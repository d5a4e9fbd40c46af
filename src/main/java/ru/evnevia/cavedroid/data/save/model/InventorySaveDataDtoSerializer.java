/*
 * Reads and writes an inventory save record, holding a version, a size and a list of items,
 * through kotlinx.serialization. deserialize loops over the element indexes the decoder gives,
 * stores each field, sets its mask bit, and builds the DTO from the values and the mask. The items
 * list goes through a serializer taken from the DTO's lazily held child serializers. serialize
 * leaves the field writing to the DTO's write$Self$save.
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.List;

public final class InventorySaveDataDtoSerializer implements GeneratedSerializer {
    /**
     * Must stay above the static block, so the descriptor is built with a non-null INSTANCE.
     */
    public static final InventorySaveDataDtoSerializer INSTANCE = new InventorySaveDataDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // These three names fix indexes 0 to 2. The switch, the mask bits and childSerializers
        // depend on this order.
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("ru.evnevia.cavedroid.data.save.model.SaveDataDto.InventorySaveDataDto", INSTANCE, 3);
        classDescriptor.addElement("version", false);
        classDescriptor.addElement("size", false);
        classDescriptor.addElement("items", false);
        descriptor = classDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // items is read with element 2 of this array; childSerializers returns it too. Both must
        // keep using index 2.
        Lazy[] childSerializers = SaveDataDto.InventorySaveDataDto.$childSerializers;
        List items = null;
        // Set to 0 when decodeElementIndex returns -1, which ends the loop.
        int reading = 1;
        // Bit mask of the fields read from the input
        int mask = 0;
        int version = 0;
        // Absent fields stay 0, or null in the case of items. A full record yields mask 1|2|4 = 7,
        // and one without size yields 1|4 = 5.
        int size = 0;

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
                    size = composite.decodeIntElement(descriptor, 1);
                    mask |= 2;
                    break;
                case 2:
                    // getValue fetches the lazily created list serializer. The current items value
                    // is passed as the previous value.
                    items = composite.decodeSerializableElement(descriptor, 2, (KSerializer) childSerializers[2].getValue(), items);
                    mask |= 4;
                    break;
                default:
                    // Any index outside 0 to 2, other than -1, stops decoding with an exception.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        return new SaveDataDto.InventorySaveDataDto(mask, version, size, items, null);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SaveDataDto.InventorySaveDataDto dto = (SaveDataDto.InventorySaveDataDto) value;
        // A null value is rejected here. A value of another type has already failed at the cast
        // above.
        Intrinsics.checkNotNullParameter(dto, "value");

        CompositeEncoder composite = encoder.beginStructure(descriptor);
        SaveDataDto.InventorySaveDataDto.write$Self$save(dto, composite, descriptor);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches the descriptor: two Int serializers, then the lazily held serializer
        // for items.
        return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) SaveDataDto.InventorySaveDataDto.$childSerializers[2].getValue()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
