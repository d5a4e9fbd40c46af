/*
 * Returns the single shared PlayerSaveDataDtoSerializer instance as this DTO's serializer.
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlinx.serialization.KSerializer;

public final class PlayerSaveDataDtoCompanion {
    public final KSerializer serializer() {
        return PlayerSaveDataDtoSerializer.INSTANCE;
    }
}
