/*
 * Hands out the shared WalkingMobSaveDataDtoSerializer instance for
 * SaveDataDto.WalkingMobSaveDataDto.
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlinx.serialization.KSerializer;

public final class WalkingMobSaveDataDtoCompanion {
  public KSerializer serializer()
  {
    return WalkingMobSaveDataDtoSerializer.INSTANCE;
  }
}
