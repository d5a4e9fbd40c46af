/*
 * Reads and writes an exact drop amount as a structure named "exact_amount" holding one required
 * int, amount. Decoding walks the element indexes itself, and encoding hands the fields to the
 * model class's write$Self$items. The descriptor is built once in the static block and shared by
 * both directions.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import ru.evnevia.cavedroid.data.items.model.DropAmountDto$ExactAmount;

/** Serializer for DropAmountDto$ExactAmount ("exact_amount"): one required int element, amount. */
public final class DropAmountExactAmountSerializer implements GeneratedSerializer {
    public static final DropAmountExactAmountSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[]{IntSerializer.INSTANCE};
    }

    @Override
    public DropAmountDto$ExactAmount deserialize(Decoder decoder) {
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        int seen = 0;
        int amount = 0;
        // The loop runs until DECODE_DONE, so amount may arrive more than once and keeps its last
        // value; any index but 0 throws UnknownFieldException.
        for (int index = composite.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = composite.decodeElementIndex(descriptor)) {
            if (index != 0) {
                throw new UnknownFieldException(index);
            }
            amount = composite.decodeIntElement(descriptor, 0);
            // Bit 0 records that amount was read; if the input had no amount, seen stays 0 and
            // amount 0, and the constructor below gets that mask.
            seen |= 1;
        }
        composite.endStructure(descriptor);
        return new DropAmountDto$ExactAmount(seen, amount, null);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        // The model class writes its own fields between the begin and end calls made here.
        DropAmountDto$ExactAmount.write$Self$items((DropAmountDto$ExactAmount) value, composite, descriptor);
        composite.endStructure(descriptor);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        // INSTANCE is set first because the descriptor takes the serializer as an argument.
        INSTANCE = new DropAmountExactAmountSerializer();
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("exact_amount", INSTANCE, 1);
        // false marks amount as not optional; its index 0 matches the order of childSerializers.
        generated.addElement("amount", false);
        descriptor = generated;
    }
}
