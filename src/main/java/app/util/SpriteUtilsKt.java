/*
 * Shared drawing, geometry and collection helpers. The sprite helper applies size, rotation, tint
 * and origin for one draw call, then resets the sprite to a base state. The text helpers set a
 * BitmapFont's colour before drawing. withScissor clips a drawing block to a rectangle given in
 * viewport units. The grid helpers visit every whole cell a rectangle touches, or list a cell's
 * neighbours inside its chunk. The three static factories are built once, when the class loads.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import geometry.Point2;

import app.callback.Transformer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;

import app.di.ObjectFactory;

import geometry.Anchor;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class SpriteUtilsKt {
    public static final ObjectFactory timestampFormatFactory = new ObjectFactory(8);
    public static final ObjectFactory timedTextFactory = new ObjectFactory(9);
    public static final ObjectFactory timeLabelFactory = new ObjectFactory(10);

    /**
     * The origin is a fraction of the sprite's current size; for example, anchor (0.5, 0) on a 2
     * by 4 sprite puts it at (1, 0).
     */
    public static final void setOrigin(Sprite sprite, Anchor anchor) {
        Intrinsics.checkNotNullParameter(sprite, "<this>");
        sprite.setOrigin(sprite.getWidth() * anchor.x, sprite.getHeight() * anchor.y);
    }

    /**
     * Only a seven-character string starting with '#' is parsed; anything else returns
     * Color.WHITE.
     */
    public static final Color parseColor(String hex) {
        Intrinsics.checkNotNullParameter(hex, "hex");
        if (hex.length() == 7 && hex.charAt(0) == '#') {
            int rgb = 16777215;
            try {
                String digits = hex.substring(1);
                Intrinsics.checkNotNullExpressionValue(digits, "substring(...)");
                rgb = Integer.parseInt(digits, 16);
            } catch (NumberFormatException e) {
                // invalid digits fall back to white
            }
            // Shifts the RGB value up one byte and sets alpha to 0xff, because libGDX's Color(int)
            // reads RGBA8888; for example, #FF8000 becomes 0xFF8000FF, opaque orange.
            return new Color(rgb << 8 | 0xff);
        }
        Color color = Color.WHITE;
        Intrinsics.checkNotNullExpressionValue(color, "WHITE");
        return color;
    }

    // Returns the rectangle, or its copy shifted left or right by offset, whichever first overlaps other.
    public static final Rectangle findOverlap(Rectangle rectangle, Rectangle other, float offset) {
        // The candidates are lazy, so a shifted copy is built only if the earlier checks fail.
        // Each Lazy caches its value, so the test and the return yield the same object. The method
        // returns null when no candidate overlaps.
        Lazy sameRectangle = LazyKt.lazyOf(rectangle);
        RectangleShift rectangleShift = new RectangleShift(rectangle, offset, 0);
        Lazy leftRectangle = LazyKt.lazy(rectangleShift);
        RectangleShift rectangleShift2 = new RectangleShift(rectangle, offset, 1);
        Lazy rightRectangle = LazyKt.lazy(rectangleShift2);
        if (other.overlaps((Rectangle) sameRectangle.getValue())) {
            return (Rectangle) sameRectangle.getValue();
        }
        if (other.overlaps((Rectangle) leftRectangle.getValue())) {
            return (Rectangle) leftRectangle.getValue();
        }
        if (other.overlaps((Rectangle) rightRectangle.getValue())) {
            return (Rectangle) rightRectangle.getValue();
        }
        return null;
    }

    /**
     * defaults is a bit mask. Bits 8, 16, 32, 64 and 128 replace rotation, width, height, color
     * and anchor with 0, region width/16, region height/16, null and null. For example, defaults
     * 48 draws at region width/16 by region height/16 with the given rotation.
     */
    public static void drawSprite(SpriteBatch spriteBatch, Sprite sprite, float x, float y, float rotation, float width, float height, Color color, Anchor anchor, int defaults) {
        if ((defaults & 8) != 0) {
            rotation = 0.0f;
        }
        if ((defaults & 16) != 0) {
            width = sprite.getRegionWidth() / 16.0f;
        }
        if ((defaults & 32) != 0) {
            height = sprite.getRegionHeight() / 16.0f;
        }
        if ((defaults & 64) != 0) {
            color = null;
        }
        if ((defaults & 128) != 0) {
            anchor = null;
        }
        Intrinsics.checkNotNullParameter(spriteBatch, "<this>");
        Intrinsics.checkNotNullParameter(sprite, "sprite");
        // Copies the colour first because Color.mul changes the object it is called on, and that
        // object is restored after drawing.
        Color previousColor = sprite.getColor().cpy();
        sprite.setPosition(x, y);
        sprite.setSize(width, height);
        if (anchor != null) {
            sprite.setOrigin(sprite.getWidth() * anchor.x, sprite.getHeight() * anchor.y);
        }
        sprite.setRotation(rotation);
        if (color != null) {
            // The tint multiplies each channel; for example, a tint with 0.5 in every channel
            // halves them all.
            sprite.setColor(sprite.getColor().mul(color));
        }
        sprite.draw(spriteBatch);
        // Resets to size region/16, rotation 0, the saved colour and a centred origin whatever
        // this call set, so the next draw starts from that base state rather than the previous
        // origin.
        sprite.setSize(sprite.getRegionWidth() / 16.0f, sprite.getRegionHeight() / 16.0f);
        sprite.setRotation(0.0f);
        sprite.setColor(previousColor);
        sprite.setOriginCenter();
    }

    public static void drawWhiteText(SpriteBatch spriteBatch, BitmapFont bitmapFont, String str, float x, float y) {
        Color color = Color.WHITE;
        Intrinsics.checkNotNullExpressionValue(color, "WHITE");
        drawText(spriteBatch, bitmapFont, str, x, y, color);
    }

    /**
     * The font keeps this colour after drawing; the returned GlyphLayout gives the drawn text's
     * size.
     */
    public static final GlyphLayout drawText(SpriteBatch spriteBatch, BitmapFont bitmapFont, String str, float x, float y, Color color) {
        Intrinsics.checkNotNullParameter(spriteBatch, "<this>");
        Intrinsics.checkNotNullParameter(str, "str");
        bitmapFont.setColor(color);
        GlyphLayout drawnLayout = bitmapFont.draw(spriteBatch, str, x, y);
        Intrinsics.checkNotNullExpressionValue(drawnLayout, "draw(...)");
        return drawnLayout;
    }

    /**
     * Removes only the first match and reports whether removeFirstMatch returned a non-null value.
     */
    public static final boolean removeAnyMatch(AbstractList sourceList, Transformer transformer) {
        Intrinsics.checkNotNullParameter(sourceList, "<this>");
        return removeFirstMatch(sourceList, transformer) != null;
    }

    /**
     * Removes through the iterator, which avoids ConcurrentModificationException during the walk.
     * It stops at the first element the transformer maps to true and returns that element, or null
     * when none matches. The transformer must return a Boolean, or the cast throws.
     */
    public static final Object removeFirstMatch(Collection collection, Transformer transformer) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((Boolean) transformer.transform(next)).booleanValue()) {
                it.remove();
                return next;
            }
        }
        return null;
    }

    /**
     * Gives Boolean.TRUE or null, never Boolean.FALSE.
     */
    public static final Boolean trueOrNull(boolean value) {
        if (value) {
            return true;
        }
        return null;
    }

    public static final void withScissor(SpriteBatch spriteBatch, float viewportWidth, float viewportHeight, float x, float y, float width, float height, Function0 drawBlock) {
        Intrinsics.checkNotNullParameter(spriteBatch, "<this>");
        float scaleX = Gdx.graphics.getWidth() / viewportWidth;
        float scaleY = Gdx.graphics.getHeight() / viewportHeight;
        // This flush draws sprites batched earlier before clipping starts, and the later flush
        // draws the block's sprites while the scissor is still on.
        spriteBatch.flush();
        // 3089 is GL_SCISSOR_TEST
        Gdx.gl.glEnable(3089);
        // Scales viewport units to window pixels and flips y, because glScissor measures from the
        // bottom-left. For example, a 100x100 viewport in a 200x200 window with x 10, y 20, width
        // 30, height 40 gives a scissor of (20, 80, 60, 80).
        Gdx.gl.glScissor((int) (x * scaleX), (int) ((viewportHeight - y - height) * scaleY), (int) (width * scaleX), (int) (height * scaleY));
        drawBlock.invoke();
        spriteBatch.flush();
        Gdx.gl.glDisable(3089);
    }

    public static final void forEachCell(Rectangle rectangle, Function2 visitCell) {
        // Visits every integer cell from the floor of the low edge to the ceiling of the high
        // edge, both inclusive, with x outer and y inner. For example, x 0.5 with width 1 covers x
        // 0 to 2, and x 0 with width 1 still covers x 0 and 1. The loops exit on equality rather
        // than a <= test, so a bound of Integer.MAX_VALUE does not wrap around.
        int minX = MathUtils.floor(rectangle.x);
        int maxX = MathUtils.ceil(rectangle.x + rectangle.width);
        int minY = MathUtils.floor(rectangle.y);
        int maxY = MathUtils.ceil(rectangle.y + rectangle.height);
        if (minX <= maxX) {
            while (true) {
                if (minY <= maxY) {
                    int y = minY;
                    while (true) {
                        visitCell.invoke(minX, y);
                        if (y == maxY) {
                            break;
                        }
                        y++;
                    }
                }
                if (minX == maxX) {
                    return;
                } else {
                    minX++;
                }
            }
        }
    }

    // The four direct neighbours of (x, y) that lie in the same chunk.
    public static final ArrayList neighbourCells(int x, int y, int chunkSize) {
        // Rounds down to the chunk start; for example, x 17 with chunkSize 16 gives 16. A
        // chunkSize of 0 makes % throw ArithmeticException.
        int chunkX = x - (x % chunkSize);
        int chunkY = y - (y % chunkSize);
        // until excludes its end, so xRange is 16..31 in that example, and for x 16 the left
        // neighbour 15 is dropped.
        IntRange xRange = RangesKt.until(chunkX, chunkX + chunkSize);
        IntRange yRange = RangesKt.until(chunkY, chunkSize + chunkY);
        Iterable neighbours = CollectionsKt.listOf(new Point2[]{new Point2(Integer.valueOf(x - 1), Integer.valueOf(y)), new Point2(Integer.valueOf(x + 1), Integer.valueOf(y)), new Point2(Integer.valueOf(x), Integer.valueOf(y - 1)), new Point2(Integer.valueOf(x), Integer.valueOf(y + 1))});
        ArrayList list = new ArrayList<>();
        // Keeps the candidate order x-1, x+1, y-1, y+1, and keeps a point only if both coordinates
        // fall inside the chunk ranges.
        for (Object candidate : neighbours) {
            Point2 point = (Point2) candidate;
            int pointX = ((Number) point.first).intValue();
            int pointY = ((Number) point.second).intValue();
            int xStart = xRange.getFirst();
            if (pointX <= xRange.getLast() && xStart <= pointX) {
                int yStart = yRange.getFirst();
                if (pointY <= yRange.getLast() && yStart <= pointY) {
                    list.add(candidate);
                }
            }
        }
        return list;
    }
}
