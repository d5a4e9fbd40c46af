/*
 * Reads and writes the world save header as eight elements: version, name, timestamp (long),
 * gameTime, moonPhase, a GameMode, and the two optional nullable floats totalGameTime and
 * lastSpawnGameTime. The GameMode serializer comes from the DTO's lazy $childSerializers array at
 * index 5, shared by childSerializers and deserialize. deserialize gathers elements by index into
 * locals plus a seen mask and passes both to the DTO constructor. serialize opens the structure
 * and leaves element writes to write$Self$save.
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import model.GameMode;

public final class WorldSaveDataDtoSerializer implements GeneratedSerializer {

    public static final WorldSaveDataDtoSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        Lazy[] $childSerializers = SaveDataDto.WorldSaveDataDto.$childSerializers;
        // Position equals index; slot 5 is taken from the lazy array, and slots 6 and 7 are
        // nullable floats.
        return new KSerializer[]{
                IntSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE,
                FloatSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) $childSerializers[5].getValue(),
                BuiltinSerializersKt.getNullable((KSerializer) FloatSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable((KSerializer) FloatSerializer.INSTANCE)
        };
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = WorldSaveDataDtoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // Read once before the loop so a gameMode element reuses the same lazy holder.
        Lazy[] $childSerializers = SaveDataDto.WorldSaveDataDto.$childSerializers;

        // bit i is set once element i has been read
        int flag = 0;
        int version = 0;
        String name = null;
        long timestamp = 0L;
        float gameTime = 0.0f;
        int moonPhase = 0;
        GameMode gameMode = null;
        Float totalGameTime = null;
        Float lastSpawnGameTime = null;
        boolean cursor = true;
        // The loop ends when decodeElementIndex returns -1; elements may come in any order.
        while (cursor) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    cursor = false;
                    break;

                case 0:
                    // Element i sets bit 1 << i; a save with only the six required elements gives
                    // 63, leaving both optional times null.
                    flag |= 1;
                    version = compositeDecoder.decodeIntElement(descriptor, 0);
                    break;

                case 1:
                    flag |= 2;
                    name = compositeDecoder.decodeStringElement(descriptor, 1);
                    break;

                case 2:
                    flag |= 4;
                    // timestamp is the only long element; decodeLongElement keeps its full 64-bit
                    // range.
                    timestamp = compositeDecoder.decodeLongElement(descriptor, 2);
                    break;

                case 3:
                    flag |= 8;
                    gameTime = compositeDecoder.decodeFloatElement(descriptor, 3);
                    break;

                case 4:
                    flag |= 16;
                    moonPhase = compositeDecoder.decodeIntElement(descriptor, 4);
                    break;

                case 5:
                    flag |= 32;
                    gameMode = (GameMode) compositeDecoder.decodeSerializableElement(
                            descriptor, 5, (KSerializer) $childSerializers[5].getValue(), gameMode);
                    break;

                case 6:
                    flag |= 64;
                    totalGameTime = (Float) compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 6, FloatSerializer.INSTANCE, totalGameTime);
                    break;

                case 7:
                    flag |= 128;
                    lastSpawnGameTime = (Float) compositeDecoder.decodeNullableSerializableElement(
                            descriptor, 7, FloatSerializer.INSTANCE, lastSpawnGameTime);
                    break;

                default:
                    // Indices above 7 are rejected with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(descriptor);

        // The mask goes first, then the values in descriptor order, so the constructor can tell
        // which elements were absent.
        return new SaveDataDto.WorldSaveDataDto(flag, version, name, timestamp, gameTime,
                moonPhase, gameMode, totalGameTime, lastSpawnGameTime, null);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        SaveDataDto.WorldSaveDataDto value = (SaveDataDto.WorldSaveDataDto) obj;

        SerialDescriptor descriptor = WorldSaveDataDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

        SaveDataDto.WorldSaveDataDto.write$Self$save(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        WorldSaveDataDtoSerializer instance = new WorldSaveDataDtoSerializer();
        INSTANCE = instance;

        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "ru.evnevia.cavedroid.data.save.model.SaveDataDto.WorldSaveDataDto",
                instance, 8);
        serialDescriptor.addElement("version", false);
        serialDescriptor.addElement("name", false);
        serialDescriptor.addElement("timestamp", false);
        serialDescriptor.addElement("gameTime", false);
        serialDescriptor.addElement("moonPhase", false);
        serialDescriptor.addElement("gameMode", false);
        // true makes totalGameTime and lastSpawnGameTime optional, so world saves without them
        // still decode.
        serialDescriptor.addElement("totalGameTime", true);
        serialDescriptor.addElement("lastSpawnGameTime", true);
        descriptor = serialDescriptor;
    }
}
