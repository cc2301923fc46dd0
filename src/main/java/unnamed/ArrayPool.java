/*
 * Keeps up to maxSize spare arrays of one component type for reuse. borrow hands out the most
 * recently returned array, or allocates a new one when the pool is empty or the pooled array is
 * too short. giveBack checks the array's type before pooling it. Both methods are synchronized, so
 * they share the deque under one lock.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayDeque;

public class ArrayPool {
   private Class componentType = null;
   private int maxSize = 0;
   private ArrayDeque pool = new ArrayDeque();
   private static final String typeMismatchMessage = "".intern();

   public ArrayPool(Class componentType, int maxSize) {
      this.componentType = componentType;
      this.maxSize = maxSize;
   }

   public synchronized Object borrow(int size) {
      boolean normal = Flags.primary();
      // pollLast together with add makes the pool last-in first-out; a borrowed array can be
      // longer than size, so callers must not rely on its length.
      Object array = this.pool.pollLast();
      if (!normal) {
         // with the flag off this never returns
         while(true) {
         }
      }

      if (array == null || Array.getLength(array) < size) {
         array = Array.newInstance(this.componentType, size);
      }

      return array;
   }

   public synchronized void giveBack(Object array) {
      boolean alternate = Flags.secondary();
      if (!alternate) {
         if (array == null) {
            return;
         }
      }

      // The runtime component type must match exactly, so an array of a subtype is rejected.
      if (array.getClass().getComponentType() != this.componentType) {
         throw new IllegalArgumentException(typeMismatchMessage);
      } else {
         int size = this.pool.size();
         if (!alternate) {
            // Arrays beyond maxSize are dropped rather than pooled; with maxSize 0 nothing is
            // kept.
            if (size < this.maxSize) {
               this.pool.add(array);
            }
         }

      }
   }
}
