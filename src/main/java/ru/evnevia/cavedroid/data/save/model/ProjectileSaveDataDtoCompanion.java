/*
 * Hands out the shared ProjectileSaveDataDtoSerializer instance for
 * SaveDataDto.ProjectileSaveDataDto.
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlinx.serialization.KSerializer;

public final class ProjectileSaveDataDtoCompanion {
  public KSerializer serializer()
  {
    return ProjectileSaveDataDtoSerializer.INSTANCE;
  }
}
