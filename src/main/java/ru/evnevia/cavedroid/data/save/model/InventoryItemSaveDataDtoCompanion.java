/*
 * Hands out the single shared InventoryItemSaveDataDtoSerializer instance as this DTO's
 * serializer.
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlinx.serialization.KSerializer;

public final class InventoryItemSaveDataDtoCompanion {
    public final KSerializer serializer() {
        return InventoryItemSaveDataDtoSerializer.INSTANCE;
    }
}
