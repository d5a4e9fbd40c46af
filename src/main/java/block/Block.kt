/*
 * Describes blocks for collision. A Block pairs its key with the properties the terrain colliders
 * read and an optional drop, and getRectangle turns its margins into a body inside one grid cell.
 */
package block

import com.badlogic.gdx.math.Rectangle
import ru.evnevia.cavedroid.data.items.model.DropInfoDto

/** Insets of a block's body from its cell, in cells. */
data class BlockMargins(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

/** What the terrain colliders read of a block. */
data class BlockProperties(@JvmField val margins: BlockMargins, @JvmField val collidable: Boolean, @JvmField val extraCategory: Boolean)

/** A world tile, defined in the items data file under its key. */
data class Block(val key: String, val properties: BlockProperties, val drop: DropInfoDto?) {

    /** The block's body in the cell at (x, y), in cells; y grows down. */
    fun getRectangle(x: Int, y: Int): Rectangle {
        val margins = properties.margins
        // Margins shrink the unit cell from each side: at cell (3, 7), left 0.25, right 0.25, top
        // 0.5 and bottom 0 give x 3.25, y 7.5, width 0.5 and height 0.5.
        return Rectangle(x + margins.left, y + margins.top, 1f - margins.left - margins.right, 1f - margins.top - margins.bottom)
    }
}
