/*
 * Hands out the shared ProjectileControllerSaveDataDtoSerializer instance for its DTO.
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlinx.serialization.KSerializer;

public final class ProjectileControllerSaveDataDtoCompanion {
  public KSerializer serializer()
  {
    return ProjectileControllerSaveDataDtoSerializer.INSTANCE;
  }
}
