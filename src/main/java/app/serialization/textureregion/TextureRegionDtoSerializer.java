/*
 * Converts TextureRegionDto to and from any kotlinx.serialization format as a structure of four
 * elements, x, y, w and h, each marked optional. One shared instance and one descriptor are built
 * at class load. deserialize reads elements in whatever order the decoder yields them and records
 * in a bit mask which ones arrived. serialize wraps the DTO's own field writer between
 * beginStructure and endStructure.
 */
package app.serialization.textureregion;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import ru.evnevia.cavedroid.data.assets.model.region.TextureRegionDto;

public final class TextureRegionDtoSerializer implements GeneratedSerializer<TextureRegionDto> {
    private static final SerialDescriptor descriptor;

    public static final TextureRegionDtoSerializer INSTANCE;

    static {
        TextureRegionDtoSerializer textureregiondtoserializer = new TextureRegionDtoSerializer();
        INSTANCE = textureregiondtoserializer;
        // The element count 4 must equal the number of addElement calls below, and each element's
        // position is the index that childSerializers, deserialize and the DTO's writer use.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.evnevia.cavedroid.data.assets.model.region.TextureRegionDto", textureregiondtoserializer, 4);
        pluginGeneratedSerialDescriptor.addElement("x", true);
        pluginGeneratedSerialDescriptor.addElement("y", true);
        pluginGeneratedSerialDescriptor.addElement("w", true);
        pluginGeneratedSerialDescriptor.addElement("h", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        IntSerializer intserializer = IntSerializer.INSTANCE;
        // x and y are plain ints, while w and h may be null, so their serializers are wrapped as
        // nullable.
        return new KSerializer[]{intserializer, intserializer, BuiltinSerializersKt.getNullable(intserializer), BuiltinSerializersKt.getNullable(intserializer)};
    }

    @Override
    public TextureRegionDto deserialize(Decoder decoder) {
        SerialDescriptor serialdescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialdescriptor);
        // getClass() here acts only as a null check on the returned structure decoder.
        compositeDecoderBeginStructure.getClass();
        Integer w = null;
        Integer h = null;
        // Each bit records which element has been read
        int mask = 0;
        int x = 0;
        int y = 0;
        boolean reading = true;
        while (reading) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialdescriptor);
            // -1 means no elements remain; until then, an index that repeats in the input simply
            // overwrites the earlier value.
            if (iDecodeElementIndex == -1) {
                reading = false;
            } else if (iDecodeElementIndex == 0) {
                x = compositeDecoderBeginStructure.decodeIntElement(serialdescriptor, 0);
                mask |= 1;
            } else if (iDecodeElementIndex == 1) {
                y = compositeDecoderBeginStructure.decodeIntElement(serialdescriptor, 1);
                mask |= 2;
            } else if (iDecodeElementIndex == 2) {
                // The current w is passed in as the previous value; it is null until w first
                // appears.
                w = (Integer) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialdescriptor, 2, IntSerializer.INSTANCE, w);
                mask |= 4;
            } else {
                if (iDecodeElementIndex != 3) {
                    // Any index above 3 is an element this descriptor does not have, so decoding
                    // stops with an exception.
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                h = (Integer) compositeDecoderBeginStructure.decodeNullableSerializableElement(serialdescriptor, 3, IntSerializer.INSTANCE, h);
                mask |= 8;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialdescriptor);
        // Unread x and y stay 0 and unread w and h stay null; input holding only x and w gives
        // mask 1 | 4 = 5.
        return new TextureRegionDto(mask, x, y, w, h, null);
    }

    @Override
    public void serialize(Encoder encoder, TextureRegionDto textureRegionDto) {
        Intrinsics.checkNotNullParameter(textureRegionDto, "value");
        SerialDescriptor serialdescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialdescriptor);
        // The DTO's write$Self$assets decides which fields are written and in what order; the
        // structure must be opened before it runs and closed after.
        TextureRegionDto.write$Self$assets(textureRegionDto, compositeEncoderBeginStructure, serialdescriptor);
        compositeEncoderBeginStructure.endStructure(serialdescriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
