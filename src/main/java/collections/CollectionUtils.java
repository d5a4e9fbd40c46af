/*
 * Turns a list of rows into a list of columns, filling the short rows with null.
 */
package collections;

import java.util.ArrayList;
import java.util.List;

/**
 * List helpers that the Kotlin library does not have.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * The columns of the rows: column j holds cell j of each row, null where a row is shorter.
     */
    public static ArrayList transpose(List rows) {
        // The widest row sets the number of columns; an empty list of rows gives no columns.
        int width = 0;
        for (Object row : rows) {
            width = Math.max(width, ((List) row).size());
        }
        final ArrayList columns = new ArrayList<>(width);
        for (int j = 0; j < width; j++) {
            final ArrayList column = new ArrayList<>(rows.size());
            for (Object row : rows) {
                final List cells = (List) row;
                // Rows [[a, b], [c]] give the columns [[a, c], [b, null]].
                column.add(j < cells.size() ? cells.get(j) : null);
            }
            columns.add(column);
        }
        return columns;
    }
}
