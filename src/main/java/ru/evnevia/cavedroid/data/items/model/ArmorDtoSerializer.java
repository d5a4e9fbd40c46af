/*
 * Reads and writes MobSpriteDto.ArmorDto with kotlinx.serialization as a structure of two required
 * elements: an int slot at index 0 and a string file at index 1. The static block creates the
 * single INSTANCE and the descriptor that all methods share. deserialize pulls elements by index
 * until the decoder reports the end, then builds the DTO from the values plus a mask of which
 * elements arrived. serialize opens the same structure and leaves the element writes to the DTO's
 * write$Self$items.
 */
package ru.evnevia.cavedroid.data.items.model;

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

public final class ArmorDtoSerializer implements GeneratedSerializer {

    public static final ArmorDtoSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Order must match the descriptor indices: IntSerializer for slot (0), StringSerializer
        // for file (1).
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ArmorDtoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

        // bit i is set once element i has been read
        int flag = 0;
        int slot = 0;
        String file = null;
        // Elements may come in any order, so the loop asks the decoder for the next index until it
        // returns -1, meaning the structure is done.
        boolean cursor = true;
        while (cursor) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    cursor = false;
                    break;

                case 0:
                    // Reading both elements gives flag 1|2 = 3; input with only file gives 2, and
                    // slot keeps its 0.
                    flag |= 1;
                    slot = compositeDecoder.decodeIntElement(descriptor, 0);
                    break;

                case 1:
                    flag |= 2;
                    file = compositeDecoder.decodeStringElement(descriptor, 1);
                    break;

                default:
                    // Any index other than 0 or 1 aborts the decode with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure must pair with the beginStructure above, after the last element is read.
        compositeDecoder.endStructure(descriptor);

        // The mask goes to the constructor with the values, so an absent element can be told apart
        // from a read 0 or null.
        return new MobSpriteDto.ArmorDto(flag, slot, file, null);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        MobSpriteDto.ArmorDto value = (MobSpriteDto.ArmorDto) obj;

        SerialDescriptor descriptor = ArmorDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

        MobSpriteDto.ArmorDto.write$Self$items(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        ArmorDtoSerializer instance = new ArmorDtoSerializer();
        INSTANCE = instance;

        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "ru.evnevia.cavedroid.data.items.model.MobSpriteDto.ArmorDto", instance, 2);
        // false marks the element as not optional; both slot and file are registered that way.
        serialDescriptor.addElement("slot", false);
        serialDescriptor.addElement("file", false);
        descriptor = serialDescriptor;
    }
}
