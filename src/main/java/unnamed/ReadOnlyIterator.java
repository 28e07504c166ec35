/*
 * Iterates read-only over one of three sources chosen by the constructor: a Kotlin AbstractList by
 * index, an array by index, or a CountedSequence's iterator after skipping its first count items.
 * cursor is the next index in the first two modes and the number of items still to skip in the
 * third. remove throws in every mode.
 */
package unnamed;

import kotlin.collections.AbstractList;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public class ReadOnlyIterator implements Iterator, KMappedMarker {
   // 0: over an AbstractList, 1: over an array, 2: over an iterator skipping the first items
   public final int mode;
   public final Object source;

   public int cursor;

   public ReadOnlyIterator(CountedSequence sequence) {
      mode = 2;
      this.source = sequence.source.iterator();
      // The skip is deferred: no items are consumed until the first hasNext or next.
      cursor = sequence.count;
   }

   @Override
   public final boolean hasNext() {
      int mode = this.mode;
      boolean fallback = false;
      Object src = this.source;
      switch (mode) {
         case 0:
            return cursor < ((AbstractList) src).size() ? true : fallback;
         case 1:
            return cursor < ((Object[]) src).length ? true : fallback;
         default:
            Iterator iterator = (Iterator) src;
            // Skipped items are consumed only once; afterwards cursor stays 0 and calls go
            // straight to the underlying iterator. With count 2 over a, b, c, the first next
            // returns c.
            while (cursor > 0 && iterator.hasNext()) {
               iterator.next();
               cursor--;
            }
            return iterator.hasNext();
      }
   }

   @Override
   public final Object next() {
      int mode = this.mode;
      Object value = null;
      Object src = this.source;
      switch (mode) {
         case 0:
            if (hasNext()) {
               value = ((AbstractList) src).get(cursor++);
            } else {
               InsetsInterpolator.throwNoSuchElement();
            }
            return value;
         case 1:
            try {
               value = ((Object[]) src)[cursor++];
            } catch (ArrayIndexOutOfBoundsException ex) {
               // Restores the index so repeated calls past the end keep failing at the same
               // position instead of drifting.
               cursor--;
               InsetsInterpolator.throwNoSuchElementMessage(ex.getMessage());
            }
            return value;
         default:
            Iterator iterator = (Iterator) src;
            while (cursor > 0 && iterator.hasNext()) {
               iterator.next();
               cursor--;
            }
            return iterator.next();
      }
   }

   @Override
   public final void remove() {
      switch (mode) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 1:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         default:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }

   public ReadOnlyIterator(AbstractList source) {
      mode = 0;
      // cursor keeps its default of 0, so iteration starts at the first element.
      this.source = source;
   }

   public ReadOnlyIterator(Object[] source) {
      mode = 1;
      // Throws NullPointerException here for a null array, at construction rather than on first
      // use.
      source.getClass();
      this.source = source;
   }
}
