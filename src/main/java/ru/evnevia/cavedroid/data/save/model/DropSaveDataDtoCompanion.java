package ru.evnevia.cavedroid.data.save.model;

public final class DropSaveDataDtoCompanion {
   /**
    * Always the shared INSTANCE, so every caller gets the same object.
    */
   public U.b_2 serializer() {
      return DropSaveDataDtoSerializer.INSTANCE;
   }
}
