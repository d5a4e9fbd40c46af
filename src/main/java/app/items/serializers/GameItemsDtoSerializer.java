/*
 * Converts the top-level item catalogue between its object form and a structure of two required
 * map elements, "blocks" and "items". Both map serializers come from a lazily initialised array on
 * the catalogue type, which childSerializers and deserialize both read. deserialize gathers the
 * two maps and a presence bitmask and hands all three to the constructor. serialize brackets the
 * catalogue's own field writer with beginStructure and endStructure.
 */
package app.items.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import ru.evnevia.cavedroid.data.items.model.GameItemsDto;

public final class GameItemsDtoSerializer implements GeneratedSerializer {
    public static final GameItemsDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] childSerializers() {
        Lazy[] ksSerializerArr;
        ksSerializerArr = GameItemsDto.$childSerializers;
        // getValue resolves each lazy serializer on first use. Index 0 serves blocks and index 1
        // serves items.
        return new KSerializer[]{(KSerializer) ksSerializerArr[0].getValue(), (KSerializer) ksSerializerArr[1].getValue()};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public GameItemsDto deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        Lazy[] ksSerializerArr = GameItemsDto.$childSerializers;
        // obj4 holds blocks (index 0) and obj3 holds items (index 1). The constructor takes them
        // in that order, obj4 first.
        Map obj3 = null;
        boolean z = true;
        // one bit per decoded element
        int i2 = 0;
        Map obj4 = null;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                // The map decoded so far is passed as the previous value of the nested decode; it
                // is null the first time.
                obj4 = (Map) beginStructure.decodeSerializableElement(descriptor2, 0, (KSerializer) ksSerializerArr[0].getValue(), obj4);
                i2 |= 1;
            } else if (decodeElementIndex == 1) {
                obj3 = (Map) beginStructure.decodeSerializableElement(descriptor2, 1, (KSerializer) ksSerializerArr[1].getValue(), obj3);
                i2 |= 2;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        // Input with only blocks gives mask 1 and a null obj3. With both maps the mask is 3.
        return new GameItemsDto(i2, obj4, obj3, null);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        GameItemsDto gameItemsDto = (GameItemsDto) value;
        // A null catalogue fails here, before any structure is begun.
        Intrinsics.checkNotNullParameter(gameItemsDto, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        GameItemsDto.write$Self$items(gameItemsDto, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        GameItemsDtoSerializer gameItemsDtoSerializer = new GameItemsDtoSerializer();
        INSTANCE = gameItemsDtoSerializer;
        // INSTANCE is assigned first because the descriptor is built with the serializer. The 2 is
        // the element count, and both elements are marked not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.evnevia.cavedroid.data.items.model.GameItemsDto", gameItemsDtoSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("blocks", false);
        pluginGeneratedSerialDescriptor.addElement("items", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
