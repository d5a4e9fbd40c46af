/*
 * Reads and writes SaveDataDto.ChestSaveDataDto as three required elements: int version (0), int
 * size (1) and a list of items (2). The list's element serializer is not built here but taken from
 * the DTO's lazy $childSerializers array at index 2, so all three methods agree on it. deserialize
 * collects elements by index into locals and a seen mask until the decoder signals the end.
 * serialize opens the structure and defers element writes to write$Self$save.
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlin.Lazy;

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

public final class ChestSaveDataDtoSerializer implements GeneratedSerializer {

    public static final ChestSaveDataDtoSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Only slot 2 of the lazy array is used; getValue creates the list serializer on first
        // access and returns the same one afterwards.
        Lazy[] $childSerializers = SaveDataDto.ChestSaveDataDto.$childSerializers;
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // Position in this array is the element index: version, size, then items.
        return new KSerializer[]{intSerializer, intSerializer, (KSerializer) $childSerializers[2].getValue()};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ChestSaveDataDtoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // The lazy array is read once before the loop so each items element reuses it.
        Lazy[] $childSerializers = SaveDataDto.ChestSaveDataDto.$childSerializers;

        // bit i is set once element i has been read
        int flag = 0;
        int version = 0;
        int size = 0;
        List items = null;
        boolean cursor = true;
        // The loop ends only when decodeElementIndex returns -1; indices can arrive in any order.
        while (cursor) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    cursor = false;
                    break;

                case 0:
                    // Bits follow indices: version and items without size give flag 1|4 = 5, and
                    // size stays 0.
                    flag |= 1;
                    version = compositeDecoder.decodeIntElement(descriptor, 0);
                    break;

                case 1:
                    flag |= 2;
                    size = compositeDecoder.decodeIntElement(descriptor, 1);
                    break;

                case 2:
                    flag |= 4;
                    items = (List) compositeDecoder.decodeSerializableElement(
                            descriptor, 2, (KSerializer) $childSerializers[2].getValue(), items);
                    break;

                default:
                    // Indices above 2 are rejected with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(descriptor);

        // The constructor receives the mask together with the three values, so it knows which ones
        // the input actually held.
        return new SaveDataDto.ChestSaveDataDto(flag, version, size, items, null);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        SaveDataDto.ChestSaveDataDto value = (SaveDataDto.ChestSaveDataDto) obj;

        SerialDescriptor descriptor = ChestSaveDataDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

        SaveDataDto.ChestSaveDataDto.write$Self$save(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        ChestSaveDataDtoSerializer instance = new ChestSaveDataDtoSerializer();
        INSTANCE = instance;

        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "ru.evnevia.cavedroid.data.save.model.SaveDataDto.ChestSaveDataDto",
                instance, 3);
        serialDescriptor.addElement("version", false);
        serialDescriptor.addElement("size", false);
        serialDescriptor.addElement("items", false);
        descriptor = serialDescriptor;
    }
}
