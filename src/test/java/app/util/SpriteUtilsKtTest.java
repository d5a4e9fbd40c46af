/*
 * Checks the sprite helpers: hex colour parsing with a white fallback, cell iteration over a
 * rectangle, the search for an overlapping placement, and neighbour cells kept within a chunk.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;

import geometry.Point2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

public class SpriteUtilsKtTest {
    @Test
    public void parsesHexColoursAndFallsBackToWhite() {
        assertEquals(new Color(0xFF8000FF), SpriteUtilsKt.parseColor("#FF8000"));
        assertEquals(Color.WHITE, SpriteUtilsKt.parseColor("#FF80ZZ"));
        assertEquals(Color.WHITE, SpriteUtilsKt.parseColor("FF8000"));
    }

    @Test
    public void forEachCellVisitsBothEndCells() {
        List<String> cells = new ArrayList<>();
        SpriteUtilsKt.forEachCell(new Rectangle(0.5f, 2f, 1f, 0f), (x, y) -> {
            cells.add(x + "," + y);
            return Unit.INSTANCE;
        });
        // Starting at x 0.5 with width 1, columns 0 to 2 are visited; a height of 0 still visits
        // row 2.
        assertEquals(List.of("0,2", "1,2", "2,2"), cells);
    }

    @Test
    public void findOverlapTriesInPlaceThenLeftThenRight() {
        Rectangle player = new Rectangle(10f, 0f, 1f, 1f);
        // With a step of 2, the player at 10..11 overlaps 7.5..12.5 as it stands. Against 7.5..9.5
        // only the left shift to 8..9 overlaps, and against 12.5..13.5 only the right shift to
        // 12..13. Nothing within one step reaches 30, so the result there is null.
        assertEquals(player, SpriteUtilsKt.findOverlap(player, new Rectangle(7.5f, 0f, 5f, 1f), 2f));
        assertEquals(new Rectangle(8f, 0f, 1f, 1f), SpriteUtilsKt.findOverlap(player, new Rectangle(7.5f, 0f, 2f, 1f), 2f));
        assertEquals(new Rectangle(12f, 0f, 1f, 1f), SpriteUtilsKt.findOverlap(player, new Rectangle(12.5f, 0f, 1f, 1f), 2f));
        assertNull(SpriteUtilsKt.findOverlap(player, new Rectangle(30f, 0f, 1f, 1f), 2f));
    }

    @Test
    public void neighbourCellsStayInTheChunk() {
        assertEquals(List.of(new Point2(17, 16), new Point2(16, 17)), SpriteUtilsKt.neighbourCells(16, 16, 16));
        assertEquals(4, SpriteUtilsKt.neighbourCells(5, 5, 16).size());
    }
}
