/*
 * One GlyphLayout is reused across calls, so each call lays out its text over the previous layout
 * before reading the width. It is called with index syntax.
 */
package usecase

import assets.FontAssetsRepository
import com.badlogic.gdx.graphics.g2d.GlyphLayout

/** The width of a text in the game's font, in the HUD's units. */
class GetStringWidthUseCase(private val fontAssetsRepository: FontAssetsRepository) {
    private val layout = GlyphLayout()

    operator fun get(text: String): Float {
        layout.setText(fontAssetsRepository.font, text)
        return layout.width
    }
}
