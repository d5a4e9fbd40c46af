/*
 * Reads and writes SaveDataDto.ProjectileControllerSaveDataDto as two required elements: int
 * version (0) and a list of projectiles (1). The list serializer comes from the DTO's lazy
 * $childSerializers array at index 1, so childSerializers and deserialize both use the same
 * object. deserialize fills locals and a seen mask by element index until the decoder reports the
 * end, then calls the mask-taking constructor. serialize wraps write$Self$save in a begin/end
 * structure pair.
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

public final class ProjectileControllerSaveDataDtoSerializer implements GeneratedSerializer {

    public static final ProjectileControllerSaveDataDtoSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer[] childSerializers() {
        // Array position equals element index: IntSerializer for version, then the list serializer
        // from lazy slot 1.
        return new KSerializer[]{
                IntSerializer.INSTANCE,
                (KSerializer) SaveDataDto.ProjectileControllerSaveDataDto.$childSerializers[1].getValue()
        };
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ProjectileControllerSaveDataDtoSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // Fetched once so that repeated projectiles elements share the same lazy holder.
        Lazy[] $childSerializers = SaveDataDto.ProjectileControllerSaveDataDto.$childSerializers;

        // bit i is set once element i has been read
        int flag = 0;
        int version = 0;
        List projectiles = null;
        boolean cursor = true;
        // Continues until decodeElementIndex returns -1; input order does not matter.
        while (cursor) {
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    cursor = false;
                    break;

                case 0:
                    // With only projectiles present the mask is 2 and version stays 0; with both
                    // it is 3.
                    flag |= 1;
                    version = compositeDecoder.decodeIntElement(descriptor, 0);
                    break;

                case 1:
                    flag |= 2;
                    projectiles = (List) compositeDecoder.decodeSerializableElement(
                            descriptor, 1, (KSerializer) $childSerializers[1].getValue(), projectiles);
                    break;

                default:
                    // Index 2 or higher is not part of this structure and fails with
                    // UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(descriptor);

        // Values and the mask go to the constructor together, so missing elements can be detected
        // there.
        return new SaveDataDto.ProjectileControllerSaveDataDto(flag, version, projectiles, null);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        SaveDataDto.ProjectileControllerSaveDataDto value =
                (SaveDataDto.ProjectileControllerSaveDataDto) obj;

        SerialDescriptor descriptor = ProjectileControllerSaveDataDtoSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);

        SaveDataDto.ProjectileControllerSaveDataDto.write$Self$save(value, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        ProjectileControllerSaveDataDtoSerializer instance = new ProjectileControllerSaveDataDtoSerializer();
        INSTANCE = instance;

        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "ru.evnevia.cavedroid.data.save.model.SaveDataDto.ProjectileControllerSaveDataDto",
                instance, 2);
        serialDescriptor.addElement("version", false);
        serialDescriptor.addElement("projectiles", false);
        descriptor = serialDescriptor;
    }
}
