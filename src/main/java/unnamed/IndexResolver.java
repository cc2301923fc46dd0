/*
 * Scores a stack by its PoolLookup index, or -1 when value is 0.
 */
package unnamed;

final class IndexResolver implements Scorer {
   @Override
   public int score(ItemStack stack, int value) {
      return value == 0 ? -1 : PoolLookup.indexOf(stack);
   }
}
