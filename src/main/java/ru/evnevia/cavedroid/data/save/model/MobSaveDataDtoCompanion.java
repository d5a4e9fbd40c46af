package ru.evnevia.cavedroid.data.save.model;

/**
 * Unlike the other companions, this returns the value held by the cached delegate, not a singleton
 * INSTANCE.
 */
public final class MobSaveDataDtoCompanion {
    public final U.b_2 serializer() {
        return (U.b_2) SaveDataDto.MobSaveDataDto.$cachedSerializer$delegate.getValue();
    }
}
