package usecase

import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.GlyphLayout

/** The width of a string drawn in the font. */
class GetStringWidthUseCase(private val font: BitmapFont) {
    operator fun get(string: String): Float = GlyphLayout(font, string).width
}
