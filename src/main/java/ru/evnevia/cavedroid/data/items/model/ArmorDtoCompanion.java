/*
 * Hands out the shared ArmorDtoSerializer instance for MobSpriteDto.ArmorDto.
 */
package ru.evnevia.cavedroid.data.items.model;

import kotlinx.serialization.KSerializer;

public final class ArmorDtoCompanion {
  public KSerializer serializer()
  {
    return ArmorDtoSerializer.INSTANCE;
  }
}
