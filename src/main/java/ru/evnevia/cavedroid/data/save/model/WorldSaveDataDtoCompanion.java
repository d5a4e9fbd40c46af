/*
 * Hands out the shared WorldSaveDataDtoSerializer instance for SaveDataDto.WorldSaveDataDto.
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlinx.serialization.KSerializer;

public final class WorldSaveDataDtoCompanion {
  public KSerializer serializer()
  {
    return WorldSaveDataDtoSerializer.INSTANCE;
  }
}
