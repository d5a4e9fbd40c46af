/*
 * Reads and writes the item save entry, a version plus an item key, as a two-element structure.
 * deserialize loops over the element indices the decoder reports, records each one in a bit set,
 * and leaves the required-field check to the ItemSaveDataDto constructor. serialize opens the
 * structure and delegates the writing to write$Self$save. The static block builds INSTANCE and the
 * shared descriptor once, when the class loads.
 */
package ru.evnevia.cavedroid.data.save.model;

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
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for ItemSaveDataDto, with 2 required elements in the order of the descriptor below.
 */
public final class ItemSaveDataDtoSerializer implements GeneratedSerializer {

    public static final ItemSaveDataDtoSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // The order matches the descriptor: index 0 is version as an int, index 1 is key as a
        // string.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

        // bit i is set once element i has been read
        int flag = 0;
        int version = 0;
        String key = null;
        boolean cursor = true;
        // A decoder may report elements in any order. The loop runs until DECODE_DONE, and an
        // element seen twice keeps its last value without changing flag.
        while (cursor) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    cursor = false;
                    break;

                case 0:
                    flag |= 1;
                    version = compositeDecoder.decodeIntElement(descriptor, 0);
                    break;

                case 1:
                    flag |= 2;
                    key = compositeDecoder.decodeStringElement(descriptor, 1);
                    break;

                default:
                    // Any index other than DECODE_DONE, 0 or 1 aborts decoding.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(descriptor);

        // If key was never read, flag lacks bit 1 (1 instead of 3), and the constructor throws a
        // missing field exception rather than keeping the null key.
        return new SaveDataDto.ItemSaveDataDto(flag, version, key, null);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        SaveDataDto.ItemSaveDataDto value = (SaveDataDto.ItemSaveDataDto) obj;

        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

        SaveDataDto.ItemSaveDataDto.write$Self$save(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The descriptor is given this instance as its generated serializer, and both of its
        // elements are added as not optional, matching the mask 3 the constructor checks.
        ItemSaveDataDtoSerializer instance = new ItemSaveDataDtoSerializer();
        INSTANCE = instance;

        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "ru.evnevia.cavedroid.data.save.model.SaveDataDto.ItemSaveDataDto",
                instance, 2);
        serialDescriptor.addElement("version", false);
        serialDescriptor.addElement("key", false);
        descriptor = serialDescriptor;
    }
}
