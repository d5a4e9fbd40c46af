/*
 * Each layer draws between GameRenderer's begin and end calls on the shared batch.
 */
package render

import com.badlogic.gdx.graphics.g2d.SpriteBatch

/** One layer of the game screen, drawn with the world camera in block units. */
interface GameLayer {
    fun draw(batch: SpriteBatch, delta: Float)
}
