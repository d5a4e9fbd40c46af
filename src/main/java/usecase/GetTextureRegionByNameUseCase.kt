/*
 * Offers one repository lookup under two operators: invoke, for call syntax, and get, for index
 * syntax. Both return the same region or null.
 */
package usecase

import assets.TextureRegionsRepository
import com.badlogic.gdx.graphics.g2d.TextureRegion

/** Finds a named texture region of the interface, or null when there is none of that name. */
class GetTextureRegionByNameUseCase(private val textureRegionsRepository: TextureRegionsRepository) {
    operator fun invoke(name: String): TextureRegion? = textureRegionsRepository.getRegion(name)

    operator fun get(name: String): TextureRegion? = invoke(name)
}
