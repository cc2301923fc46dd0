/*
 * Guava function that casts its input to Packet2 and returns that object's iterator.
 */
package unnamed;

import com.google.common.base.Function;

import java.util.Iterator;

import javax.annotation.Nullable;

final class IteratorFunction implements Function {
   public Iterator iteratorOf(@Nullable Packet2 iterable) {
      return iterable.iterator();
   }

   @Override
   public Object apply(@Nullable Object input) {
      return this.iteratorOf((Packet2)input);
   }
}
