/*
 * Two-way map between objects and int ids: an IdentityHashMap gives an object's id, and a list
 * indexed by id gives the object back. put pads the list with nulls up to the requested id, so ids
 * may be sparse, and iteration skips those gaps. Objects are matched by reference, not equals.
 */
package unnamed;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

public class IndexedObjectMap implements SequenceIterable {
   /**
    * Keyed by reference identity, so two equal but distinct objects get separate ids.
    */
   private final IdentityHashMap indexes;
   private final List slots;

   public IndexedObjectMap() {
      // 512 is only a capacity hint; the list still grows past it.
      this(512);
   }

   public IndexedObjectMap(int expectedSize) {
      this.slots = Lists.newArrayListWithExpectedSize(expectedSize);
      this.indexes = new IdentityHashMap(expectedSize);
   }

   public void put(Object value, int index) {
      boolean skip = Flags.shortCircuit();
      // The id map is written first; putting the same object again with a new id replaces its id
      // here while its old slot in the list keeps the object.
      this.indexes.put(value, index);

      // Padding example: put(x, 3) on an empty list adds four nulls for slots 0 to 3, then slot 3
      // is set to x.
      while(this.slots.size() <= index) {
         this.slots.add((Object)null);
         // Under shortCircuit the loop stops after one null, and the value is not stored in the
         // list at all.
         if (skip) {
            return;
         }
      }

      this.slots.set(index, value);
   }

   public int indexOf(Object value) {
      Integer index = (Integer)this.indexes.get(value);
      boolean enabled = Flags.enabled();
      // With Flags.enabled(), an object never put yields -1.
      if (enabled && index == null) {
         return -1;
      }

      return index;
   }

   @Nullable
   public final Object get(int index) {
      boolean skip = Flags.shortCircuit();
      // Ids at or beyond the list size give null rather than throwing; negative ids also give null
      // unless shortCircuit is set.
      if (skip || index >= 0) {
         if (index < this.slots.size()) {
            return this.slots.get(index);
         }
      }

      return null;
   }

   @Override
   public Iterator iterator() {
      // Iterates in id order and drops the null padding slots.
      return Iterators.filter(this.slots.iterator(), Predicates.notNull());
   }

   public int size() {
      // Counts distinct objects put, not the list length, which includes padding.
      return this.indexes.size();
   }

   public int getId(Object value) {
      return this.indexOf(value);
   }

   @Nullable
   public Object byId(int index) {
      return this.get(index);
   }
}
