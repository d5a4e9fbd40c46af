/*
 * Converts a random-range drop amount between its object form and an encoded structure of three
 * elements: int "min", int "max" and float "chance". One shared instance and its descriptor are
 * built once in the static initializer and read by every method. deserialize loops over the
 * element indices the decoder returns, storing each value and setting a bit for it, then passes
 * the bits with the values to the constructor. serialize brackets the value's own field writer
 * with beginStructure and endStructure.
 */
package app.items.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import ru.evnevia.cavedroid.data.items.model.DropAmountDto$RandomRange;

public final class DropAmountRandomRangeSerializer implements GeneratedSerializer {
    public static final DropAmountRandomRangeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] childSerializers() {
        // Both int elements share one serializer. The array order min, max, chance must match the
        // descriptor indices 0, 1 and 2.
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{intSerializer, intSerializer, FloatSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public DropAmountDto$RandomRange deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        // one bit per decoded element
        int i4 = 0;
        float f2 = 0.0f;
        int i5 = 0;
        boolean z = true;
        int i6 = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 ends the loop. An index above 2 has no element in the descriptor and throws
            // UnknownFieldException.
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                i5 = beginStructure.decodeIntElement(descriptor2, 0);
                i4 |= 1;
            } else if (decodeElementIndex == 1) {
                i6 = beginStructure.decodeIntElement(descriptor2, 1);
                i4 |= 2;
            } else if (decodeElementIndex == 2) {
                f2 = beginStructure.decodeFloatElement(descriptor2, 2);
                i4 |= 4;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        // Input with min and chance but no max gives mask 1|4 = 5, with i6 left at 0. A repeated
        // index overwrites its local and leaves the bit set.
        return new DropAmountDto$RandomRange(i4, i5, i6, f2, null);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        DropAmountDto$RandomRange randomRange = (DropAmountDto$RandomRange) value;
        // Null fails here, before any structure is opened.
        Intrinsics.checkNotNullParameter(randomRange, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        DropAmountDto$RandomRange.write$Self$items(randomRange, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        DropAmountRandomRangeSerializer dropAmountRandomRangeSerializer = new DropAmountRandomRangeSerializer();
        INSTANCE = dropAmountRandomRangeSerializer;
        // INSTANCE must exist before this call because the descriptor is built with the
        // serializer. The 3 is the element count.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("random_range", dropAmountRandomRangeSerializer, 3);
        // The false argument marks each of the three elements as not optional.
        pluginGeneratedSerialDescriptor.addElement("min", false);
        pluginGeneratedSerialDescriptor.addElement("max", false);
        pluginGeneratedSerialDescriptor.addElement("chance", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
