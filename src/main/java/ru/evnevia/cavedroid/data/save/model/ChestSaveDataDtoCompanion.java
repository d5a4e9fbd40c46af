/*
 * Hands out the shared ChestSaveDataDtoSerializer instance for SaveDataDto.ChestSaveDataDto.
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlinx.serialization.KSerializer;

public final class ChestSaveDataDtoCompanion {
  public KSerializer serializer()
  {
    return ChestSaveDataDtoSerializer.INSTANCE;
  }
}
