/*
 * List wrapper that forwards reads and writes to a backing list, rejects null elements in set and
 * add, and can hold a fill value. When Flags is enabled and a fill value exists, clear overwrites
 * each slot with that value; otherwise it empties the list through AbstractList.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

public class FilledList extends AbstractList {
   private final List delegate;
   private final Object fillValue;

   public static FilledList newEmpty() {
      return new FilledList();
   }

   /**
    * repeat(3, x) yields [x, x, x] backed by a fixed-size Arrays.asList view, so add and remove
    * throw UnsupportedOperationException. A negative count throws NegativeArraySizeException.
    */
   public static FilledList repeat(int count, Object value) {
      Validate.notNull(value);
      Object[] values = new Object[count];
      Arrays.fill(values, value);
      return new FilledList(Arrays.asList(values), value);
   }

   /**
    * The caller's array backs the list, so set writes into it; fillValue is not checked and may be
    * null.
    */
   public static FilledList wrap(Object fillValue, Object[] values) {
      return new FilledList(Arrays.asList(values), fillValue);
   }

   protected FilledList() {
      this(new ArrayList(), (Object)null);
   }

   protected FilledList(List delegate, @Nullable Object fillValue) {
      this.delegate = delegate;
      this.fillValue = fillValue;
   }

   @Override
   @Nonnull
   public Object get(int index) {
      return this.delegate.get(index);
   }

   @Override
   public Object set(int index, Object value) {
      Validate.notNull(value);
      return this.delegate.set(index, value);
   }

   @Override
   public void add(int index, Object value) {
      Validate.notNull(value);
      this.delegate.add(index, value);
   }

   @Override
   public Object remove(int index) {
      return this.delegate.remove(index);
   }

   @Override
   public int size() {
      return this.delegate.size();
   }

   @Override
   public void clear() {
      boolean enabled = Flags.isEnabled();
      // With a fill value the entries are reset to it instead of being removed
      if(enabled && this.fillValue != null) {
         // Example: for repeat(2, x) after set(0, y), clear leaves [x, x]; the size never changes
         // on this path.
         for(int index = 0; index < this.size(); ++index) {
            this.set(index, this.fillValue);
            if(!enabled) {
               return;
            }
         }
      } else {
         super.clear();
      }

   }
}
