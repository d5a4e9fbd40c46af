/*
 * Builds the menus' libGDX Skin in code. solid() turns a colour into a region through a throwaway
 * Pixmap, and createMenuSkin registers resources under the names and types the menus look up.
 */
package app.menu

import assets.FontAssetsRepository
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.audio.Sound
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Skin
import com.badlogic.gdx.scenes.scene2d.ui.TextButton
import com.badlogic.gdx.scenes.scene2d.ui.Window

/** A solid region of the given size and colour. */
private fun solid(width: Int, height: Int, color: Color): TextureRegion {
    val pixmap = Pixmap(width, height, Pixmap.Format.RGBA8888)
    pixmap.setColor(color)
    pixmap.fill()
    val texture = Texture(pixmap)
    // The Texture holds its own copy of the pixels once it is built, so the Pixmap is freed at
    // once.
    pixmap.dispose()
    return TextureRegion(texture)
}

/**
 * The menus' skin: DejaVu Sans with the letters of both string bundles, plain solid placeholders
 * ("white", the tiled "background", the "gamelogo") and the "click" sound.
 */
fun createMenuSkin(): Skin {
    val skin = Skin()
    val font = FontAssetsRepository.createFont(false)
    // Skin keys resources by name and type together, so the font and every style can share the
    // name default.
    skin.add("default", font)
    // Registered before the newDrawable calls, which tint this 1x1 white region to the requested
    // colour.
    skin.add("white", solid(1, 1, Color.WHITE))
    skin.add("background", solid(16, 16, Color.DARK_GRAY))
    skin.add("gamelogo", solid(120, 20, Color.FOREST))
    skin.add("default", Label.LabelStyle(font, Color.WHITE))
    // Up is gray, down is light gray, there is no checked look, and disabled is dark gray.
    skin.add("default", TextButton.TextButtonStyle(
        skin.newDrawable("white", Color.GRAY),
        skin.newDrawable("white", Color.LIGHT_GRAY),
        null,
        font,
    ).apply { disabled = skin.newDrawable("white", Color.DARK_GRAY) })
    skin.add("default", Window.WindowStyle(font, Color.WHITE, skin.newDrawable("white", Color.BLACK)))
    skin.add("click", Gdx.audio.newSound(Gdx.files.internal("sounds/click.wav")), Sound::class.java)
    return skin
}
