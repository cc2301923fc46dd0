/*
 * Guava function that returns a copy of a Packet2 whose declaration is replaced by a snapshot of
 * that declaration.
 */
package unnamed;

import com.google.common.base.Function;

import javax.annotation.Nullable;

final class ResultTransformer implements Function {
   public Packet2 transform(@Nullable Packet2 input) {
      Packet2 copy = input.copy();
      copy.setDeclaration(copy.getDeclaration().snapshot());
      return copy;
   }

   @Override
   public Object apply(@Nullable Object input) {
      return this.transform((Packet2)input);
   }
}
