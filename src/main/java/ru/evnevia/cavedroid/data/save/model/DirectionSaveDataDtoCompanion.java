package ru.evnevia.cavedroid.data.save.model;

public final class DirectionSaveDataDtoCompanion {
   /**
    * Always the shared INSTANCE, so every caller gets the same object.
    */
   public U.b_2 serializer() {
      return DirectionSaveDataDtoSerializer.INSTANCE;
   }
}
