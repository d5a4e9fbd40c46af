/*
 * Reads and writes the mob controller save record through kotlinx.serialization: a version, a list
 * of mobs and one player record. deserialize reads the element indexes from the decoder until -1,
 * fills the matching field, sets one mask bit per field read, and builds the DTO from the values
 * and the mask. The player is nested through PlayerSaveDataDtoSerializer, so its encoded form
 * follows that serializer. serialize delegates the field writing to the DTO's write$Self$save,
 * between beginStructure and endStructure.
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

public final class MobControllerSaveDataDtoSerializer implements GeneratedSerializer {
    /**
     * Kept above the static block, so the descriptor receives an already set INSTANCE rather than
     * null.
     */
    public static final MobControllerSaveDataDtoSerializer INSTANCE = new MobControllerSaveDataDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Indexes 0 to 2 are version, mobs and player, in this order. The switch, the mask bits
        // and the array in childSerializers rely on it.
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("ru.evnevia.cavedroid.data.save.model.SaveDataDto.MobControllerSaveDataDto", INSTANCE, 3);
        classDescriptor.addElement("version", false);
        classDescriptor.addElement("mobs", false);
        classDescriptor.addElement("player", false);
        descriptor = classDescriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        // Only element 1 of this array is used, for mobs. player is read directly with
        // PlayerSaveDataDtoSerializer.INSTANCE, and childSerializers pairs them the same way.
        Lazy[] childSerializers = SaveDataDto.MobControllerSaveDataDto.$childSerializers;
        List mobs = null;
        SaveDataDto.PlayerSaveDataDto player = null;
        int reading = 1;
        // Bit mask of the fields read from the input
        int mask = 0;
        // When absent, version defaults to 0, and mobs and player to null. Input with only version
        // and player gives mask 1|4 = 5.
        int version = 0;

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
                    // The current mobs value is passed to the decoder as the previous value.
                    mobs = composite.decodeSerializableElement(descriptor, 1, (KSerializer) childSerializers[1].getValue(), mobs);
                    mask |= 2;
                    break;
                case 2:
                    // The player element is decoded by the deserialize method of the player
                    // serializer.
                    player = composite.decodeSerializableElement(descriptor, 2, PlayerSaveDataDtoSerializer.INSTANCE, player);
                    mask |= 4;
                    break;
                default:
                    // Any index other than -1 or 0 to 2 ends decoding with an exception.
                    throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        return new SaveDataDto.MobControllerSaveDataDto(mask, version, mobs, player, null);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SaveDataDto.MobControllerSaveDataDto dto = (SaveDataDto.MobControllerSaveDataDto) value;
        // A null value is rejected here. A value of another type has already failed at the cast.
        Intrinsics.checkNotNullParameter(dto, "value");

        CompositeEncoder composite = encoder.beginStructure(descriptor);
        SaveDataDto.MobControllerSaveDataDto.write$Self$save(dto, composite, descriptor);
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The index order is: Int for version, the lazily held list serializer for mobs, and the
        // player serializer.
        return new KSerializer[]{IntSerializer.INSTANCE, (KSerializer) SaveDataDto.MobControllerSaveDataDto.$childSerializers[1].getValue(), PlayerSaveDataDtoSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
