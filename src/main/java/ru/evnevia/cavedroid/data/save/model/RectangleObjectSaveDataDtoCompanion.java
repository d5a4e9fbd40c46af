/*
 * Returns the RectangleObjectSaveDataDto serializer held in that DTO's lazy
 * $cachedSerializer$delegate, created on the first getValue and reused afterwards.
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlinx.serialization.KSerializer;

public final class RectangleObjectSaveDataDtoCompanion {
  public KSerializer serializer()
  {
    return (KSerializer)SaveDataDto.RectangleObjectSaveDataDto.$cachedSerializer$delegate.getValue();
  }
}
