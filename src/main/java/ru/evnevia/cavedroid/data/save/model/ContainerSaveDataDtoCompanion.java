package ru.evnevia.cavedroid.data.save.model;

public final class ContainerSaveDataDtoCompanion {
   /**
    * Returns whatever the delegate holds, cast; this class builds no serializer itself.
    */
   public U.b_2 serializer() {
      return (U.b_2)SaveDataDto.ContainerSaveDataDto.$cachedSerializer$delegate.getValue();
   }
}
