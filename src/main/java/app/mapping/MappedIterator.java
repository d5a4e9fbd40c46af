/*
 * Adapts the iterator of a MappedSequence's source by passing each element through that sequence's
 * mapper as next() returns it. hasNext delegates unchanged, and remove always throws, so the view
 * is read-only.
 */
package app.mapping;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class MappedIterator implements Iterator<Object>, KMappedMarker {

  public final Iterator iterator;

  public final MappedSequence source;

  public MappedIterator(final MappedSequence source) {
    this.source = source;
    this.iterator = source.source.iterator();
  }

  @Override
  public boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public Object next() {
    return source.mapper.transform(iterator.next());
  }

  @Override
  public void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
