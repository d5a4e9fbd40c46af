/*
 * Each Item loads its sprite's texture from the items folder by id the first time sprite is read,
 * and dispose() frees that texture only if it was ever loaded. EmptyItem is the BlockItem for the
 * empty block.
 */
package app.items

import block.Block
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Sprite
import items.BlockItem

/** What identifies an item: its key in the items data file. */
data class ItemParams(val id: String)

/** An item, defined in the items data file; one instance per key. */
open class Item(val item: ItemParams) {
    /**
     * For id "stone" the file is "textures/items/stone.png"; Kotlin's default lazy is
     * synchronized, so the texture is made once.
     */
    private val spriteHolder = lazy { Sprite(Texture(Gdx.files.internal("textures/items/${item.id}.png"))) }

    /** Loaded on first use, on the render thread. */
    val sprite: Sprite by spriteHolder

    fun dispose() {
        // This check keeps dispose() from loading a texture just to free it; an item whose sprite
        // was never read disposes nothing.
        if (spriteHolder.isInitialized()) {
            sprite.texture.dispose()
        }
    }

    override fun toString(): String = javaClass.simpleName + "(" + item.id + ")"
}

/** The empty block's item: what empty slots and blank crafting cells hold. */
class EmptyItem(item: ItemParams, block: Block) : BlockItem(item, block)
