/*
 * Hands out the one shared serializer for the random-range drop amount type.
 */
package app.items.serializers;

import kotlinx.serialization.KSerializer;

public final class DropAmountRandomRangeCompanion {
    public final KSerializer serializer() {
        return DropAmountRandomRangeSerializer.INSTANCE;
    }
}
