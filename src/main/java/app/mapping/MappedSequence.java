/*
 * Pairs a source Sequence with a Transformer and exposes the pair as a Kotlin Sequence. Both
 * fields are set once at construction, and iterator() hands this whole object to MappedIterator,
 * which does the stepping.
 */
package app.mapping;

import app.callback.Transformer;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class MappedSequence implements Sequence {

  public final Sequence source;

  public final Transformer mapper;

  public MappedSequence(final Sequence source, final Transformer mapper) {
    this.source = source;
    this.mapper = mapper;
  }

  @Override
  public Iterator iterator() {
    // Every call starts a new pass over source, so the mapper runs again for each traversal.
    return new MappedIterator(this);
  }

}
