/*
 * Hands out the one shared serializer for the item catalogue.
 */
package app.items.serializers;

import kotlinx.serialization.KSerializer;

public final class GameItemsDtoCompanion {
    public final KSerializer serializer() {
        return GameItemsDtoSerializer.INSTANCE;
    }
}
