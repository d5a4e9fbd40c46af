/*
 * Reads and writes one saved walking mob as a structure of 19 elements. Indices 0 to 15 are
 * required: version, key, eight floats for position, size, velocity and animation, a direction,
 * three flags and two health ints. Indices 16 to 18 are optional: hasFur, a nullable breath and a
 * nullable woolColor. The static descriptor fixes these indices, and childSerializers, deserialize
 * and the DTO's write$Self$save all follow them. deserialize records each element it reads in a
 * bit mask that the DTO constructor receives with the values.
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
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

public final class WalkingMobSaveDataDtoSerializer implements GeneratedSerializer {

    public static final WalkingMobSaveDataDtoSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        FloatSerializer floatSerializer = FloatSerializer.INSTANCE;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Position equals index: int, string, eight floats (2 to 9), direction (10), three
        // booleans (11 to 13), two ints (14, 15), boolean hasFur (16), then nullable int (17) and
        // nullable string (18).
        return new KSerializer[]{
                intSerializer, stringSerializer, floatSerializer, floatSerializer, floatSerializer,
                floatSerializer, floatSerializer, floatSerializer, floatSerializer, floatSerializer,
                DirectionSaveDataDtoSerializer.INSTANCE, booleanSerializer, booleanSerializer,
                booleanSerializer, intSerializer, intSerializer, booleanSerializer,
                BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer)
        };
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = WalkingMobSaveDataDtoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);

        // bit i is set once element i has been read
        int flag = 0;
        // These defaults remain whenever an element is absent; the mask is what records the
        // absence.
        int version = 0;
        String key = null;
        float x = 0.0f;
        float y = 0.0f;
        float width = 0.0f;
        float height = 0.0f;
        float velocityX = 0.0f;
        float velocityY = 0.0f;
        float animDelta = 0.0f;
        float anim = 0.0f;
        SaveDataDto.DirectionSaveDataDto direction = null;
        boolean dead = false;
        boolean canJump = false;
        boolean flyMode = false;
        int maxHealth = 0;
        int health = 0;
        Integer breath = null;
        String woolColor = null;
        boolean hasFur = false;
        boolean cursor = true;
        // Reads until decodeElementIndex returns -1, taking indices in any order.
        while (cursor) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    cursor = false;
                    break;

                case 0:
                    // Element i sets bit 1 << i; a save holding only the sixteen required elements
                    // gives 0xFFFF, leaving hasFur false and breath and woolColor null here.
                    flag |= 1;
                    version = compositeDecoder.decodeIntElement(descriptor, 0);
                    break;

                case 1:
                    flag |= 2;
                    key = compositeDecoder.decodeStringElement(descriptor, 1);
                    break;

                case 2:
                    flag |= 4;
                    x = compositeDecoder.decodeFloatElement(descriptor, 2);
                    break;

                case 3:
                    flag |= 8;
                    y = compositeDecoder.decodeFloatElement(descriptor, 3);
                    break;

                case 4:
                    flag |= 16;
                    width = compositeDecoder.decodeFloatElement(descriptor, 4);
                    break;

                case 5:
                    flag |= 32;
                    height = compositeDecoder.decodeFloatElement(descriptor, 5);
                    break;

                case 6:
                    flag |= 64;
                    velocityX = compositeDecoder.decodeFloatElement(descriptor, 6);
                    break;

                case 7:
                    flag |= 128;
                    velocityY = compositeDecoder.decodeFloatElement(descriptor, 7);
                    break;

                case 8:
                    flag |= 256;
                    animDelta = compositeDecoder.decodeFloatElement(descriptor, 8);
                    break;

                case 9:
                    flag |= 512;
                    anim = compositeDecoder.decodeFloatElement(descriptor, 9);
                    break;

                case 10:
                    flag |= 1024;
                    // direction is decoded through DirectionSaveDataDtoSerializer, with the value
                    // so far, null at first, passed as the previous value.
                    direction = (SaveDataDto.DirectionSaveDataDto) compositeDecoder.decodeSerializableElement(
                            descriptor, 10, DirectionSaveDataDtoSerializer.INSTANCE, direction);
                    break;

                case 11:
                    flag |= 2048;
                    dead = compositeDecoder.decodeBooleanElement(descriptor, 11);
                    break;

                case 12:
                    flag |= 4096;
                    canJump = compositeDecoder.decodeBooleanElement(descriptor, 12);
                    break;

                case 13:
                    flag |= 8192;
                    flyMode = compositeDecoder.decodeBooleanElement(descriptor, 13);
                    break;

                case 14:
                    flag |= 16384;
                    maxHealth = compositeDecoder.decodeIntElement(descriptor, 14);
                    break;

                case 15:
                    flag |= 32768;
                    health = compositeDecoder.decodeIntElement(descriptor, 15);
                    break;

                case 16:
                    // hasFur is index 16 (bit 0x10000) even though its local is declared after
                    // breath and woolColor; the index, not the declaration order, decides the
                    // slot.
                    flag |= 0x10000;
                    hasFur = compositeDecoder.decodeBooleanElement(descriptor, 16);
                    break;

                case 17:
                    flag |= 0x20000;
                    // A nullable read: breath may legally be null in the input as well as absent,
                    // and both cases leave it null here.
                    breath = (Integer) compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 17, IntSerializer.INSTANCE, breath);
                    break;

                case 18:
                    flag |= 0x40000;
                    // Same nullable read for woolColor; only the mask bit 0x40000 shows whether it
                    // was present.
                    woolColor = (String) compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 18, StringSerializer.INSTANCE, woolColor);
                    break;

                default:
                    // Indices above 18 abort with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(descriptor);

        // Argument order follows the descriptor, with hasFur placed before breath and woolColor to
        // match indices 16 to 18.
        return new SaveDataDto.WalkingMobSaveDataDto(flag, version, key, x, y, width, height,
                velocityX, velocityY, animDelta, anim, direction, dead, canJump, flyMode,
                maxHealth, health, hasFur, breath, woolColor, null);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        SaveDataDto.WalkingMobSaveDataDto value = (SaveDataDto.WalkingMobSaveDataDto) obj;

        SerialDescriptor descriptor = WalkingMobSaveDataDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

        SaveDataDto.WalkingMobSaveDataDto.write$Self$save(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        WalkingMobSaveDataDtoSerializer instance = new WalkingMobSaveDataDtoSerializer();
        INSTANCE = instance;

        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "ru.evnevia.cavedroid.data.save.model.SaveDataDto.WalkingMobSaveDataDto",
                instance, 19);
        serialDescriptor.addElement("version", false);
        serialDescriptor.addElement("key", false);
        serialDescriptor.addElement("x", false);
        serialDescriptor.addElement("y", false);
        serialDescriptor.addElement("width", false);
        serialDescriptor.addElement("height", false);
        serialDescriptor.addElement("velocityX", false);
        serialDescriptor.addElement("velocityY", false);
        serialDescriptor.addElement("animDelta", false);
        serialDescriptor.addElement("anim", false);
        serialDescriptor.addElement("direction", false);
        serialDescriptor.addElement("dead", false);
        serialDescriptor.addElement("canJump", false);
        serialDescriptor.addElement("flyMode", false);
        serialDescriptor.addElement("maxHealth", false);
        serialDescriptor.addElement("health", false);
        // true marks hasFur, breath and woolColor as optional, so input written before these
        // elements existed can still be read.
        serialDescriptor.addElement("hasFur", true);
        serialDescriptor.addElement("breath", true);
        serialDescriptor.addElement("woolColor", true);
        descriptor = serialDescriptor;
    }
}
