/*
 * serializer() returns the DTO's lazily held $cachedSerializer$delegate value, not a static
 * INSTANCE.
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlinx.serialization.KSerializer;

public final class ContainerSaveDataDtoCompanion {
   public KSerializer serializer() {
      return (KSerializer)SaveDataDto.ContainerSaveDataDto.$cachedSerializer$delegate.getValue();
   }
}
