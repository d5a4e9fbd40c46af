/*
 * Lets Kotlin code draw with batch.drawSprite(sprite, x, y) and batch.drawText(font, text, x, y).
 * With the defaults, a 32 by 16 region is drawn 2 by 1 units.
 */
package render

import app.util.SpriteUtilsKt
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.GlyphLayout
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import geometry.Anchor

// Kotlin forms of SpriteUtilsKt's drawing helpers, with named and default arguments. The defaults
// are those of SpriteUtilsKt.drawSprite's mask: no rotation, the region size over 16, no tint, no
// anchor.
fun SpriteBatch.drawSprite(
    sprite: Sprite,
    x: Float,
    y: Float,
    rotation: Float = 0f,
    width: Float = sprite.regionWidth / 16f,
    height: Float = sprite.regionHeight / 16f,
    color: Color? = null,
    anchor: Anchor? = null,
) = SpriteUtilsKt.drawSprite(this, sprite, x, y, rotation, width, height, color, anchor, 0)

/**
 * Returns the GlyphLayout that SpriteUtilsKt.drawText gives back for the text.
 */
fun SpriteBatch.drawText(font: BitmapFont, str: String, x: Float, y: Float, color: Color = Color.WHITE): GlyphLayout =
    SpriteUtilsKt.drawText(this, font, str, x, y, color)
