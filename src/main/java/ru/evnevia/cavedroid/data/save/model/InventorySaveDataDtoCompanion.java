/*
 * Returns the single shared InventorySaveDataDtoSerializer instance as this DTO's serializer.
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlinx.serialization.KSerializer;

public final class InventorySaveDataDtoCompanion {
    public final KSerializer serializer() {
        return InventorySaveDataDtoSerializer.INSTANCE;
    }
}
