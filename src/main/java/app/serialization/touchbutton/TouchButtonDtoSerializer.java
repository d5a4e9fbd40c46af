/*
 * Converts TouchButtonDto to and from kotlinx.serialization formats as six elements: floats x, y,
 * w and h, boolean mouse and string key, with only mouse marked optional. deserialize gathers
 * elements in decoder order into locals and a bit mask, then builds the DTO in one constructor
 * call. serialize hands the field writes to the DTO between beginStructure and endStructure.
 */
package app.serialization.touchbutton;

import kotlin.jvm.internal.Intrinsics;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import ru.evnevia.cavedroid.data.assets.model.button.TouchButtonDto;

public final class TouchButtonDtoSerializer implements GeneratedSerializer<TouchButtonDto> {
    private static final SerialDescriptor descriptor;

    public static final TouchButtonDtoSerializer INSTANCE;

    static {
        TouchButtonDtoSerializer touchbuttondtoserializer = new TouchButtonDtoSerializer();
        INSTANCE = touchbuttondtoserializer;
        // The 6 must match the six addElement calls, and positions 0 to 5 are the indices that
        // childSerializers and deserialize use.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.evnevia.cavedroid.data.assets.model.button.TouchButtonDto", touchbuttondtoserializer, 6);
        pluginGeneratedSerialDescriptor.addElement("x", false);
        pluginGeneratedSerialDescriptor.addElement("y", false);
        pluginGeneratedSerialDescriptor.addElement("w", false);
        pluginGeneratedSerialDescriptor.addElement("h", false);
        pluginGeneratedSerialDescriptor.addElement("mouse", true);
        pluginGeneratedSerialDescriptor.addElement("key", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        FloatSerializer floatserializer = FloatSerializer.INSTANCE;
        // One serializer per element, in descriptor order; unlike the texture region's w and h,
        // none of them is nullable.
        return new KSerializer[]{floatserializer, floatserializer, floatserializer, floatserializer, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public TouchButtonDto deserialize(Decoder decoder) {
        SerialDescriptor serialdescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialdescriptor);
        // getClass() acts only as a null check on the structure decoder.
        compositeDecoderBeginStructure.getClass();
        boolean mouse = false;
        String key = null;
        // Each bit records which element has been read
        int mask = 0;
        float x = 0.0f;
        float y = 0.0f;
        float w = 0.0f;
        float h = 0.0f;
        boolean reading = true;
        while (reading) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialdescriptor);
            // -1 ends the loop; a repeated index overwrites the value read earlier.
            if (iDecodeElementIndex == -1) {
                reading = false;
            } else if (iDecodeElementIndex == 0) {
                x = compositeDecoderBeginStructure.decodeFloatElement(serialdescriptor, 0);
                mask |= 1;
            } else if (iDecodeElementIndex == 1) {
                y = compositeDecoderBeginStructure.decodeFloatElement(serialdescriptor, 1);
                mask |= 2;
            } else if (iDecodeElementIndex == 2) {
                w = compositeDecoderBeginStructure.decodeFloatElement(serialdescriptor, 2);
                mask |= 4;
            } else if (iDecodeElementIndex == 3) {
                h = compositeDecoderBeginStructure.decodeFloatElement(serialdescriptor, 3);
                mask |= 8;
            } else if (iDecodeElementIndex == 4) {
                // mouse starts false, so input without it leaves it false and bit 16 clear.
                mouse = compositeDecoderBeginStructure.decodeBooleanElement(serialdescriptor, 4);
                mask |= 16;
            } else {
                if (iDecodeElementIndex != 5) {
                    // Indices above 5 are not in the descriptor, so decoding stops with an
                    // exception.
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                key = compositeDecoderBeginStructure.decodeStringElement(serialdescriptor, 5);
                mask |= 32;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialdescriptor);
        // Bits 1, 2, 4, 8, 16 and 32 stand for x through key; all six present gives 63, and input
        // lacking mouse gives 47 (1+2+4+8+32). key stays null if it is never read.
        return new TouchButtonDto(mask, x, y, w, h, mouse, key, null);
    }

    @Override
    public void serialize(Encoder encoder, TouchButtonDto touchButtonDto) {
        Intrinsics.checkNotNullParameter(touchButtonDto, "value");
        SerialDescriptor serialdescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialdescriptor);
        // The DTO's own write$Self$assets decides what gets encoded; the structure must be opened
        // before it and closed after.
        TouchButtonDto.write$Self$assets(touchButtonDto, compositeEncoderBeginStructure, serialdescriptor);
        compositeEncoderBeginStructure.endStructure(serialdescriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
