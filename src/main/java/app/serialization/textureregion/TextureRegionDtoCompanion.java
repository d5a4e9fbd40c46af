/*
 * Hands out the single shared TextureRegionDtoSerializer for TextureRegionDto.
 */
package app.serialization.textureregion;

import kotlinx.serialization.KSerializer;

public final class TextureRegionDtoCompanion {
    public final KSerializer serializer() {
        return TextureRegionDtoSerializer.INSTANCE;
    }
}
