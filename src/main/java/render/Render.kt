package render

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.SpriteBatch

/** Draws the sprite at (x, y) in the given size. */
fun SpriteBatch.drawSprite(
    sprite: Sprite,
    x: Float,
    y: Float,
    width: Float = sprite.regionWidth.toFloat(),
    height: Float = sprite.regionHeight.toFloat(),
) {
    sprite.setBounds(x, y, width, height)
    sprite.draw(this)
}

/** Draws the text with its top left at (x, y) in the colour. */
fun SpriteBatch.drawText(font: BitmapFont, text: String, x: Float, y: Float, color: Color = Color.WHITE) {
    font.color = color
    font.draw(this, text, x, y)
}
