/*
 * Gets the serializer from the DTO's cached-serializer delegate through getValue, and casts it to
 * KSerializer.
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlinx.serialization.KSerializer;

public final class MobSaveDataDtoCompanion {
    public final KSerializer serializer() {
        return (KSerializer) SaveDataDto.MobSaveDataDto.$cachedSerializer$delegate.getValue();
    }
}
