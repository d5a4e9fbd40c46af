/*
 * Queue that is also a mutable set, backed by a LinkedHashSet, so elements keep insertion order
 * and duplicates are rejected. The queue methods read or take from the head, which is the oldest
 * element still present. The set methods delegate straight to the same LinkedHashSet, so both
 * views share one state. Adding an element that is already present returns false and keeps its old
 * position, so re-offering never moves an element to the back.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import app.crafting.SerializerLambda;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMutableSet;


import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Queue;
import java.util.Set;

public final class OrderedQueue implements Queue, Set, KMutableSet {
    /**
     * Sole storage, shared by every queue and set operation.
     */
    public final LinkedHashSet items;
    public OrderedQueue() {
        LinkedHashSet set = new LinkedHashSet();
        this.items = set;
    }
    /**
     * Returns false, without moving the element, when obj is already present.
     */
    public final boolean offer(Object obj) {
        return this.items.add(obj);
    }

    /**
     * Removes and returns the first element, in insertion order, that the SerializerLambda(16)
     * predicate accepts. It returns null when none is accepted, including on an empty queue.
     */
    public final Object poll() {
        return SpriteUtilsKt.removeFirstMatch(this.items, new SerializerLambda(16));
    }

    /**
     * Throws NoSuchElementException whenever poll returns null: the queue is empty, no element is
     * accepted, or the element taken was itself null.
     */
    public final Object remove() {
        Object polled = poll();
        if (polled == null) {
            throw new NoSuchElementException();
        }
        return polled;
    }

    /**
     * Returns the head without removing it, or null when the queue is empty.
     */
    public final Object peek() {
        LinkedHashSet itemSet = this.items;
        Intrinsics.checkNotNullParameter(itemSet, "<this>");
        if (itemSet instanceof List) {
            List list = (List) itemSet;
            if (!list.isEmpty()) {
                return list.get(0);
            }
            return null;
        }
        Iterator itemIterator = itemSet.iterator();
        if (itemIterator.hasNext()) {
            return itemIterator.next();
        }
        return null;
    }

    /**
     * Unlike peek, this throws NoSuchElementException on an empty queue, because
     * CollectionsKt.first does.
     */
    public final Object element() {
        return CollectionsKt.first(this.items);
    }

    /**
     * Same as offer: a duplicate is rejected and the call returns false.
     */
    @Override // java.util.Collection
    public final boolean add(Object obj) {
        return this.items.add(obj);
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        return this.items.addAll(collection);
    }

    @Override // java.util.Collection
    public final void clear() {
        this.items.clear();
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        return this.items.contains(obj);
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        return this.items.containsAll(collection);
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        Iterator itemIterator = this.items.iterator();
        Intrinsics.checkNotNullExpressionValue(itemIterator, "iterator(...)");
        return itemIterator;
    }

    /**
     * Removes one given element from any position, not only the head; the no-argument remove is
     * the head-taking form.
     */
    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        return this.items.remove(obj);
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        return this.items.removeAll(collection);
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        return this.items.retainAll(collection);
    }

    @Override // java.util.Collection
    public final int size() {
        return this.items.size();
    }

    /**
     * Arrays follow iteration order, head first.
     */
    @Override // java.util.Collection
    public final Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "array");
        return CollectionToArray.toArray(this, objArr);
    }
}
