/*
 * Returns the single shared MobControllerSaveDataDtoSerializer instance as this DTO's serializer.
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlinx.serialization.KSerializer;

public final class MobControllerSaveDataDtoCompanion {
    public final KSerializer serializer() {
        return MobControllerSaveDataDtoSerializer.INSTANCE;
    }
}
