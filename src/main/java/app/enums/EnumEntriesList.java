/*
 * Read-only List view over an array of enum entries that are expected to sit at their own ordinal
 * positions. contains, indexOf and lastIndexOf use an element's ordinal as its index and confirm
 * by identity that the same entry is stored there, so each runs in constant time without scanning
 * the array.
 */
package app.enums;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.collections.AbstractList;

public final class EnumEntriesList extends AbstractList implements Serializable {

    /**
     * The array is kept as passed, not copied, so later writes to it show through the list.
     */
    public final Enum[] values;

    public EnumEntriesList(Enum[] values) {
        this.values = values;
    }

    @Override
    public final int getSize() {
        return this.values.length;
    }

    @Override
    public final boolean contains(Object element) {
        // null and non-enum values fail the instanceof test and are reported absent.
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum entry = (Enum) element;
        Intrinsics.checkNotNullParameter(entry, "element");
        // For entries [A, B, C], C has ordinal 2 and entries[2] is C, so it is found. An entry of
        // another enum with ordinal 1 lands on B and fails the identity test.
        int ordinal = entry.ordinal();
        Enum candidate = null;
        if (ordinal >= 0) {
            Enum[] entries = this.values;
            if (ordinal < entries.length) {
                candidate = entries[ordinal];
            }
        }
        return candidate == entry;
    }

    @Override
    public final Object get(int index) {
        Enum[] entries = this.values;
        int length = entries.length;
        // Bounds are checked explicitly so the exception reports both the index and the size.
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
        }
        return entries[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) element;
        Intrinsics.checkNotNullParameter(entry, "element");
        int ordinal = entry.ordinal();
        Enum candidate = null;
        if (ordinal >= 0) {
            Enum[] entries = this.values;
            if (ordinal < entries.length) {
                candidate = entries[ordinal];
            }
        }
        if (candidate == entry) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        // Checks only the ordinal slot, so the result always equals indexOf.
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum entry = (Enum) element;
        Intrinsics.checkNotNullParameter(entry, "element");
        int ordinal = entry.ordinal();
        Enum candidate = null;
        if (ordinal >= 0) {
            Enum[] entries = this.values;
            if (ordinal < entries.length) {
                candidate = entries[ordinal];
            }
        }
        if (candidate == entry) {
            return ordinal;
        }
        return -1;
    }
}
