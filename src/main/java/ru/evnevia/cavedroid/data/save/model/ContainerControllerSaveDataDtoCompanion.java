/*
 * serializer() returns the shared static ContainerControllerSaveDataDtoSerializer.INSTANCE, the
 * same object on each call.
 */
package ru.evnevia.cavedroid.data.save.model;

import kotlinx.serialization.KSerializer;

public final class ContainerControllerSaveDataDtoCompanion {
   public KSerializer serializer() {
      return ContainerControllerSaveDataDtoSerializer.INSTANCE;
   }
}
