/*
 * Deferred factory for a copy of a rectangle moved horizontally by offset. Side 0 moves it left
 * and any other side value moves it right. The copy keeps y, width and height, and the source
 * rectangle is never changed.
 */
package app.util;

import kotlin.jvm.functions.Function0;

import com.badlogic.gdx.math.Rectangle;

public final class RectangleShift implements Function0 {

    public final int side;

    public final Rectangle rectangle;

    public final float offset;

    public RectangleShift(Rectangle rectangle, float offset, int side) {
        this.side = side;
        this.rectangle = rectangle;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        switch (this.side) {
            case 0:
                float f = -this.offset;
                Rectangle rectangle = this.rectangle;
                // For example, x = 10 with offset 2 gives x = 8, while the default branch gives
                // 12.
                return new Rectangle(rectangle.x + f, rectangle.y, rectangle.width, rectangle.height);
            default:
                Rectangle rectangle2 = this.rectangle;
                return new Rectangle(rectangle2.x + this.offset, rectangle2.y, rectangle2.width, rectangle2.height);
        }
    }
}
