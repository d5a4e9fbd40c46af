/*
 * Hands out the one shared serializer for the random-chance drop amount type.
 */
package app.items.serializers;

import kotlinx.serialization.KSerializer;

public final class DropAmountRandomChanceCompanion {
    public final KSerializer serializer() {
        return DropAmountRandomChanceSerializer.INSTANCE;
    }
}
