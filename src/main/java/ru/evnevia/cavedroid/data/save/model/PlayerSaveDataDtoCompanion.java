package ru.evnevia.cavedroid.data.save.model;

/**
 * Returns the same instance that MobControllerSaveDataDtoSerializer uses for player.
 */
public final class PlayerSaveDataDtoCompanion {
    public final U.b_2 serializer() {
        return PlayerSaveDataDtoSerializer.INSTANCE;
    }
}
