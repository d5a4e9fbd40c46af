/*
 * Converts a mob parameter set between its object form and a twelve-element structure of strings,
 * floats, ints, a boolean and two lists. The static initializer builds the one shared instance and
 * the descriptor. The descriptor's element order fixes the indices used by childSerializers,
 * deserialize and the constructor call. deserialize switches on each index the decoder returns,
 * stores the value in a local and sets that index's bit in i5. serialize delegates field writing
 * to the parameter set itself.
 */
package app.items.serializers;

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

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import ru.evnevia.cavedroid.data.items.model.MobParamsDto;

public final class MobParamsDtoSerializer implements GeneratedSerializer {
    public static final MobParamsDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] childSerializers() {
        Lazy[] ksSerializerArr;
        ksSerializerArr = MobParamsDto.$childSerializers;
        // Only indices 9 and 10, the two list elements, take serializers from the lazy array on
        // the parameter type. The rest are fixed primitive serializers in descriptor order.
        return new KSerializer[]{StringSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, FloatSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, (KSerializer) ksSerializerArr[9].getValue(), (KSerializer) ksSerializerArr[10].getValue(), IntSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public MobParamsDto deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        Lazy[] ksSerializerArr = MobParamsDto.$childSerializers;
        // Locals map to indices as follows: str 0, f2 1, f3 2, f 3, str2 4, i6 5, f4 6, i7 7, z 8,
        // list4 9, list5 10 and i8 11. The constructor call below takes them in that index order.
        String str = null;
        String str2 = null;
        float f = 0.0f;
        float f2 = 0.0f;
        float f3 = 0.0f;
        // one bit per decoded element
        int i5 = 0;
        float f4 = 0.0f;
        List list4 = null;
        int i6 = 0;
        boolean z = false;
        int i7 = 0;
        int i8 = 0;
        List list5 = null;
        boolean z2 = true;
        while (z2) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            switch (decodeElementIndex) {
                case -1:
                    z2 = false;
                    // continue jumps to the loop test, which now sees z2 as false, so the loop
                    // ends just as break would.
                    continue;
                case 0:
                    str = beginStructure.decodeStringElement(descriptor2, 0);
                    i5 |= 1;
                    break;
                case 1:
                    f2 = beginStructure.decodeFloatElement(descriptor2, 1);
                    i5 |= 2;
                    break;
                case 2:
                    f3 = beginStructure.decodeFloatElement(descriptor2, 2);
                    i5 |= 4;
                    break;
                case 3:
                    f = beginStructure.decodeFloatElement(descriptor2, 3);
                    i5 |= 8;
                    break;
                case 4:
                    str2 = beginStructure.decodeStringElement(descriptor2, 4);
                    i5 |= 16;
                    break;
                case 5:
                    i6 = beginStructure.decodeIntElement(descriptor2, 5);
                    i5 |= 32;
                    break;
                case 6:
                    f4 = beginStructure.decodeFloatElement(descriptor2, 6);
                    i5 |= 64;
                    break;
                case 7:
                    i7 = beginStructure.decodeIntElement(descriptor2, 7);
                    i5 |= 128;
                    break;
                case 8:
                    z = beginStructure.decodeBooleanElement(descriptor2, 8);
                    i5 |= 256;
                    break;
                case 9:
                    // The list decoded so far is passed as the previous value of the nested
                    // decode; it is null the first time.
                    list4 = (List) beginStructure.decodeSerializableElement(descriptor2, 9, (KSerializer) ksSerializerArr[9].getValue(), list4);
                    i5 |= 512;
                    break;
                case 10:
                    list5 = (List) beginStructure.decodeSerializableElement(descriptor2, 10, (KSerializer) ksSerializerArr[10].getValue(), list5);
                    i5 |= 1024;
                    break;
                case 11:
                    i8 = beginStructure.decodeIntElement(descriptor2, 11);
                    i5 |= 2048;
                    break;
                default:
                    // Any index outside 0 to 11 has no element in the descriptor.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // endStructure runs only after -1 ends the loop; a thrown exception skips it.
        beginStructure.endStructure(descriptor2);
        // Bit n is 2 to the power n, so all twelve elements give 4095. Input with only name,
        // width, height, speed, behavior, sprites and breath gives 1+2+4+8+16+512+2048 = 2591, and
        // the optional locals keep their starting values.
        return new MobParamsDto(i5, str, f2, f3, f, str2, i6, f4, i7, z, list4, list5, i8, null);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        MobParamsDto mobParamsDto = (MobParamsDto) value;
        // A null parameter set fails here, before beginStructure.
        Intrinsics.checkNotNullParameter(mobParamsDto, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        MobParamsDto.write$Self$items(mobParamsDto, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        MobParamsDtoSerializer mobParamsDtoSerializer = new MobParamsDtoSerializer();
        INSTANCE = mobParamsDtoSerializer;
        // INSTANCE is assigned first because the descriptor is built with the serializer. The 12
        // must equal the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.evnevia.cavedroid.data.items.model.MobParamsDto", mobParamsDtoSerializer, 12);
        pluginGeneratedSerialDescriptor.addElement("name", false);
        pluginGeneratedSerialDescriptor.addElement("width", false);
        pluginGeneratedSerialDescriptor.addElement("height", false);
        pluginGeneratedSerialDescriptor.addElement("speed", false);
        pluginGeneratedSerialDescriptor.addElement("behavior", false);
        // The true argument here and at animation_range, damage_to_player, takes_sun_damage and
        // drop_info marks those elements as optional. The others, including sprites and breath,
        // are required.
        pluginGeneratedSerialDescriptor.addElement("hp", true);
        pluginGeneratedSerialDescriptor.addElement("animation_range", true);
        pluginGeneratedSerialDescriptor.addElement("damage_to_player", true);
        pluginGeneratedSerialDescriptor.addElement("takes_sun_damage", true);
        pluginGeneratedSerialDescriptor.addElement("sprites", false);
        pluginGeneratedSerialDescriptor.addElement("drop_info", true);
        pluginGeneratedSerialDescriptor.addElement("breath", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
