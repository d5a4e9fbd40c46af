/*
 * Converts SaveDataDto.UnknownSaveDataDto to and from a structured kotlinx.serialization format
 * that holds a single int element named version. The static block builds one shared INSTANCE and
 * the descriptor that lists that element. childSerializers, deserialize and serialize all go
 * through that same descriptor. Decoding reads elements by index until the decoder reports it is
 * done, keeps a bit mask of the elements seen beside the value, and hands both to the DTO's
 * constructor. Encoding opens a structure and passes it, with the object, to the DTO's
 * write$Self$save.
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

/**
 * Serializer for UnknownSaveDataDto, with 1 required element in the order of the descriptor below.
 */
public final class UnknownSaveDataDtoSerializer implements GeneratedSerializer {

    public static final UnknownSaveDataDtoSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Index 0 of this array pairs with element 0 of the descriptor, so version is read and
        // written as an int.
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

        // bit i is set once element i has been read
        int flag = 0;
        int version = 0;
        boolean cursor = true;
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

                default:
                    // Any index other than 0 or DECODE_DONE has no element in the descriptor, so
                    // decoding stops with this exception.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(descriptor);

        // When version is absent from the input, the mask stays 0 and version stays 0. When
        // version is read, the mask is 1. The third argument is always null.
        return new SaveDataDto.UnknownSaveDataDto(flag, version, null);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        SaveDataDto.UnknownSaveDataDto value = (SaveDataDto.UnknownSaveDataDto) obj;

        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

        SaveDataDto.UnknownSaveDataDto.write$Self$save(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        UnknownSaveDataDtoSerializer instance = new UnknownSaveDataDtoSerializer();
        INSTANCE = instance;

        // The descriptor gets this instance as its serializer and room for one element, and the
        // static block assigns INSTANCE before it.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "ru.evnevia.cavedroid.data.save.model.SaveDataDto.UnknownSaveDataDto",
                instance, 1);
        // false marks version as not optional.
        serialDescriptor.addElement("version", false);
        descriptor = serialDescriptor;
    }
}
