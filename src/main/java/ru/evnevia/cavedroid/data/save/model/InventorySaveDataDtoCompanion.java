package ru.evnevia.cavedroid.data.save.model;

/**
 * Always returns the single shared InventorySaveDataDtoSerializer.
 */
public final class InventorySaveDataDtoCompanion {
    public final U.b_2 serializer() {
        return InventorySaveDataDtoSerializer.INSTANCE;
    }
}
