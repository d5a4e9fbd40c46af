package ru.evnevia.cavedroid.data.save.model;

/**
 * Always returns the one shared serializer instance.
 */
public final class InventoryItemSaveDataDtoCompanion {
    public final U.b_2 serializer() {
        return InventoryItemSaveDataDtoSerializer.INSTANCE;
    }
}
