/*
 * Reads and writes the player save entry, fifteen elements from version to control mode.
 * deserialize collects each element into a local and sets bit i of flag as element i arrives. It
 * then hands everything to the PlayerSaveDataDto constructor, which rejects the result unless all
 * fifteen bits are set. serialize opens the structure and lets write$Self$save emit the fields in
 * index order. The static block creates INSTANCE and the one descriptor that both methods share.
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

/**
 * Serializer for PlayerSaveDataDto, with 15 required elements in the order of the descriptor below.
 */
public final class PlayerSaveDataDtoSerializer implements GeneratedSerializer {

    public static final PlayerSaveDataDtoSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // This follows the descriptor index for index: an int version, six floats, the direction
        // serializer, two booleans, two ints, the inventory serializer, an int and the control
        // mode serializer. The three nested entries use their concrete serializers rather than a
        // sealed one, so they are read as exactly those classes.
        return new KSerializer[]{IntSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, DirectionSaveDataDtoSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, InventorySaveDataDtoSerializer.INSTANCE, IntSerializer.INSTANCE, ControlModeSaveDataDtoSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

        // bit i is set once element i has been read
        int flag = 0;
        // Each local starts at a zero or null placeholder. The placeholder matters only for an
        // element that is never read, and then the constructor's mask check fails anyway.
        int version = 0;
        float x = 0.0F;
        float y = 0.0F;
        float width = 0.0F;
        float height = 0.0F;
        float velocityX = 0.0F;
        float velocityY = 0.0F;
        SaveDataDto.DirectionSaveDataDto direction = null;
        boolean dead = false;
        boolean flyMode = false;
        int maxHealth = 0;
        int health = 0;
        SaveDataDto.InventorySaveDataDto inventory = null;
        int activeSlot = 0;
        SaveDataDto.ControlModeSaveDataDto controlMode = null;
        boolean cursor = true;
        // Reading stops at DECODE_DONE; a repeated element overwrites the earlier value, and its
        // flag bit is simply set again.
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
                    // The current local is passed as the old value of the element; on the first
                    // read it is null.
                    direction = compositeDecoder.decodeSerializableElement(
                            descriptor, 7, DirectionSaveDataDtoSerializer.INSTANCE, direction);
                    break;

                case 8:
                    flag |= 256;
                    dead = compositeDecoder.decodeBooleanElement(descriptor, 8);
                    break;

                case 9:
                    flag |= 512;
                    flyMode = compositeDecoder.decodeBooleanElement(descriptor, 9);
                    break;

                case 10:
                    flag |= 1024;
                    maxHealth = compositeDecoder.decodeIntElement(descriptor, 10);
                    break;

                case 11:
                    flag |= 2048;
                    health = compositeDecoder.decodeIntElement(descriptor, 11);
                    break;

                case 12:
                    flag |= 4096;
                    // Element 12 sets bit 4096, that is 1 shifted left by 12; the same rule, bit =
                    // 1 << index, holds for every case in this switch.
                    inventory = compositeDecoder.decodeSerializableElement(
                            descriptor, 12, InventorySaveDataDtoSerializer.INSTANCE, inventory);
                    break;

                case 13:
                    flag |= 8192;
                    activeSlot = compositeDecoder.decodeIntElement(descriptor, 13);
                    break;

                case 14:
                    flag |= 16384;
                    controlMode = compositeDecoder.decodeSerializableElement(
                            descriptor, 14, ControlModeSaveDataDtoSerializer.INSTANCE, controlMode);
                    break;

                default:
                    // Any index outside 0 to 14 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure is reached only after DECODE_DONE, so the whole structure has been consumed
        // before the object is built.
        compositeDecoder.endStructure(descriptor);

        // The last argument is the serialization marker. With flag 32767 all elements were read; a
        // save lacking controlMode gives 16383, and the constructor throws.
        return new SaveDataDto.PlayerSaveDataDto(flag, version, x, y, width, height, velocityX, velocityY, direction, dead, flyMode, maxHealth, health, inventory, activeSlot, controlMode, null);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        SaveDataDto.PlayerSaveDataDto value = (SaveDataDto.PlayerSaveDataDto) obj;

        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

        // Field order and indices are decided there; this method adds only the structure bounds
        // around them.
        SaveDataDto.PlayerSaveDataDto.write$Self$save(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // The descriptor is built here once, at class load, so getDescriptor, deserialize and
        // serialize all share one instance.
        PlayerSaveDataDtoSerializer instance = new PlayerSaveDataDtoSerializer();
        INSTANCE = instance;

        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "ru.evnevia.cavedroid.data.save.model.SaveDataDto.PlayerSaveDataDto",
                instance, 15);
        // Every element is added as not optional, and the order of these calls fixes the indices 0
        // to 14 used above.
        serialDescriptor.addElement("version", false);
        serialDescriptor.addElement("x", false);
        serialDescriptor.addElement("y", false);
        serialDescriptor.addElement("width", false);
        serialDescriptor.addElement("height", false);
        serialDescriptor.addElement("velocityX", false);
        serialDescriptor.addElement("velocityY", false);
        serialDescriptor.addElement("direction", false);
        serialDescriptor.addElement("dead", false);
        serialDescriptor.addElement("flyMode", false);
        serialDescriptor.addElement("maxHealth", false);
        serialDescriptor.addElement("health", false);
        serialDescriptor.addElement("inventory", false);
        serialDescriptor.addElement("activeSlot", false);
        serialDescriptor.addElement("controlMode", false);
        descriptor = serialDescriptor;
    }
}
