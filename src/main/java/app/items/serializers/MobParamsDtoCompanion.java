/*
 * Hands out the one shared serializer for mob parameter sets.
 */
package app.items.serializers;

import kotlinx.serialization.KSerializer;

public final class MobParamsDtoCompanion {
    public final KSerializer serializer() {
        return MobParamsDtoSerializer.INSTANCE;
    }
}
