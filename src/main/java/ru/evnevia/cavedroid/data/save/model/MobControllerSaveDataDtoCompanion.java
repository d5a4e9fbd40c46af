package ru.evnevia.cavedroid.data.save.model;

/**
 * Always returns the single shared serializer instance.
 */
public final class MobControllerSaveDataDtoCompanion {
    public final U.b_2 serializer() {
        return MobControllerSaveDataDtoSerializer.INSTANCE;
    }
}
