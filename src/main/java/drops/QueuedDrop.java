/*
 * Holds an item drop waiting to be placed at x, y as an immutable value, equal to another only
 * when all three fields match.
 */
package drops;

import lang.Checks;

import model.InventoryItem;

public final class QueuedDrop {
    public final float x;
    public final float y;
    public final InventoryItem item;

    public QueuedDrop(final float x, final float y, final InventoryItem item) {
        Checks.checkParameter(item, "item");
        this.x = x;
        this.y = y;
        this.item = item;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QueuedDrop)) {
            return false;
        }
        final QueuedDrop queuedDrop = (QueuedDrop) o;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which agrees
        // with the bit-based hashing below.
        return Float.compare(this.x, queuedDrop.x) == 0 && Float.compare(this.y, queuedDrop.y) == 0 && Checks.equal(item, queuedDrop.item);
    }

    @Override
    public int hashCode() {
        // Computes (bits(x) * 31 + hash(y)) * 31 + hash(item); Float.hashCode equals
        // floatToIntBits, so both coordinates hash by their raw bits.
        return this.item.hashCode() + (Float.floatToIntBits(this.x) * 31 + Float.hashCode(this.y)) * 31;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("QueuedDrop(x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        sb.append(", item=");
        sb.append(this.item);
        sb.append(')');
        return sb.toString();
    }
}
