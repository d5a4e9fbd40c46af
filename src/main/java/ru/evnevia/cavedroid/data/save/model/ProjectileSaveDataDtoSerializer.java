/*
 * Reads and writes one saved projectile as a flat structure of ten required elements. Index 0 is
 * an int version, indices 1 to 6 are floats for position, size and velocity, 7 is the string
 * itemKey, 8 an int damage and 9 the boolean dropOnGround. The static block fixes these indices
 * once in the shared descriptor, and childSerializers, deserialize and the DTO's write$Self$save
 * all rely on that order. deserialize gathers elements by index, records each in a bit mask and
 * hands both to the DTO's constructor.
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ProjectileSaveDataDtoSerializer implements GeneratedSerializer {

    public static final ProjectileSaveDataDtoSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
        // Each position matches a descriptor index: int at 0, six floats at 1 to 6, string at 7,
        // int at 8 and boolean at 9.
        return new KSerializer[]{
                intSerializer, floatSerializer, floatSerializer, floatSerializer, floatSerializer,
                floatSerializer, floatSerializer, StringSerializer.INSTANCE, intSerializer,
                BooleanSerializer.INSTANCE
        };
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ProjectileSaveDataDtoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

        // bit i is set once element i has been read
        int flag = 0;
        // Defaults of 0, null and false are only what the locals hold when an element never
        // arrives; the mask shows that case.
        int version = 0;
        float x = 0.0f;
        float y = 0.0f;
        float width = 0.0f;
        float height = 0.0f;
        float velocityX = 0.0f;
        float velocityY = 0.0f;
        String itemKey = null;
        int damage = 0;
        boolean dropOnGround = false;
        boolean cursor = true;
        // Elements are read in whatever order the input holds them until the decoder returns -1.
        while (cursor) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    cursor = false;
                    break;

                case 0:
                    // Element i sets bit 1 << i; reading version, x and itemKey only gives 1 + 2 +
                    // 128 = 131.
                    flag |= 1;
                    version = compositeDecoder.decodeIntElement(descriptor, 0);
                    break;

                case 1:
                    flag |= 2;
                    // Indices 1 to 6 all read floats, so swapping two of them in the descriptor
                    // would silently swap values rather than fail.
                    x = compositeDecoder.decodeFloatElement(descriptor, 1);
                    break;

                case 2:
                    flag |= 4;
                    y = compositeDecoder.decodeFloatElement(descriptor, 2);
                    break;

                case 3:
                    flag |= 8;
                    width = compositeDecoder.decodeFloatElement(descriptor, 3);
                    break;

                case 4:
                    flag |= 16;
                    height = compositeDecoder.decodeFloatElement(descriptor, 4);
                    break;

                case 5:
                    flag |= 32;
                    velocityX = compositeDecoder.decodeFloatElement(descriptor, 5);
                    break;

                case 6:
                    flag |= 64;
                    velocityY = compositeDecoder.decodeFloatElement(descriptor, 6);
                    break;

                case 7:
                    flag |= 128;
                    // itemKey is read with decodeStringElement, so it must be a non-null string in
                    // the input.
                    itemKey = compositeDecoder.decodeStringElement(descriptor, 7);
                    break;

                case 8:
                    flag |= 256;
                    damage = compositeDecoder.decodeIntElement(descriptor, 8);
                    break;

                case 9:
                    flag |= 512;
                    // Bit 512 is 1 << 9; reading all ten elements gives a mask of 1023.
                    dropOnGround = compositeDecoder.decodeBooleanElement(descriptor, 9);
                    break;

                default:
                    // Any index outside 0 to 9 stops the decode with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        // Must run after the loop to close the structure opened by beginStructure.
        compositeDecoder.endStructure(descriptor);

        // The mask is the first argument, followed by the values in descriptor order.
        return new SaveDataDto.ProjectileSaveDataDto(flag, version, x, y, width, height,
                velocityX, velocityY, itemKey, damage, dropOnGround, null);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        SaveDataDto.ProjectileSaveDataDto value = (SaveDataDto.ProjectileSaveDataDto) obj;

        SerialDescriptor descriptor = ProjectileSaveDataDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

        // Element writes live in the DTO's write$Self$save; this method only opens and closes the
        // structure around it.
        SaveDataDto.ProjectileSaveDataDto.write$Self$save(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        ProjectileSaveDataDtoSerializer instance = new ProjectileSaveDataDtoSerializer();
        INSTANCE = instance;

        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "ru.evnevia.cavedroid.data.save.model.SaveDataDto.ProjectileSaveDataDto",
                instance, 10);
        // Every element here is registered with false, so none of the ten is optional.
        serialDescriptor.addElement("version", false);
        serialDescriptor.addElement("x", false);
        serialDescriptor.addElement("y", false);
        serialDescriptor.addElement("width", false);
        serialDescriptor.addElement("height", false);
        serialDescriptor.addElement("velocityX", false);
        serialDescriptor.addElement("velocityY", false);
        serialDescriptor.addElement("itemKey", false);
        serialDescriptor.addElement("damage", false);
        serialDescriptor.addElement("dropOnGround", false);
        descriptor = serialDescriptor;
    }
}
