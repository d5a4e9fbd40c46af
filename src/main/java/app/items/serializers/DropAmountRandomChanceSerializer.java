/*
 * Converts a random-chance drop amount between its object form and an encoded structure of two
 * elements: a float "chance" and an int "amount". The static initializer creates the one shared
 * instance and the descriptor that every method reads. deserialize walks the elements the decoder
 * reports and records which ones arrived. serialize opens a structure and lets the value write its
 * own fields.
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

import ru.evnevia.cavedroid.data.items.model.DropAmountDto$RandomChance;

public final class DropAmountRandomChanceSerializer implements GeneratedSerializer {
    public static final DropAmountRandomChanceSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public KSerializer<?>[] childSerializers() {
        // Index 0 is the float chance and index 1 the int amount. This order has to match the
        // addElement calls and the indices used in deserialize.
        return new KSerializer[]{FloatSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public DropAmountDto$RandomChance deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
        float f2 = 0.0f;
        boolean z = true;
        // one bit per decoded element
        int i3 = 0;
        int i4 = 0;
        while (z) {
            int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
            // -1 means no elements are left. Any index other than 0 or 1 lies outside the
            // descriptor and throws UnknownFieldException.
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                f2 = beginStructure.decodeFloatElement(descriptor2, 0);
                i3 |= 1;
            } else if (decodeElementIndex == 1) {
                i4 = beginStructure.decodeIntElement(descriptor2, 1);
                i3 |= 2;
            } else {
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor2);
        // With both fields present the mask is 1|2 = 3. With only chance it is 1 and i4 stays 0,
        // so the mask, not the value, shows whether amount was read.
        return new DropAmountDto$RandomChance(i3, f2, i4, null);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public void serialize(Encoder encoder, Object value) {
        DropAmountDto$RandomChance randomChance = (DropAmountDto$RandomChance) value;
        // Null is rejected before beginStructure, so nothing is written for it.
        Intrinsics.checkNotNullParameter(randomChance, "value");
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        DropAmountDto$RandomChance.write$Self$items(randomChance, beginStructure, descriptor2);
        beginStructure.endStructure(descriptor2);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        DropAmountRandomChanceSerializer dropAmountRandomChanceSerializer = new DropAmountRandomChanceSerializer();
        INSTANCE = dropAmountRandomChanceSerializer;
        // INSTANCE is assigned first because the descriptor is built with the serializer itself.
        // The 2 must equal the number of addElement calls.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("random_chance", dropAmountRandomChanceSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("chance", false);
        pluginGeneratedSerialDescriptor.addElement("amount", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
