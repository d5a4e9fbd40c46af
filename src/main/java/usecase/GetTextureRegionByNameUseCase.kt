package usecase

import com.badlogic.gdx.graphics.g2d.TextureRegion

/** Finds a texture region by its name; null when there is none. */
class GetTextureRegionByNameUseCase(private val regions: Map<String, TextureRegion>) {
    operator fun get(name: String): TextureRegion? = regions[name]

    operator fun invoke(name: String): TextureRegion? = get(name)
}
