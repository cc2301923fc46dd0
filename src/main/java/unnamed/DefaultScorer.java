/*
 * Returns number unchanged, unless the secondary flag is set; then zero gives stackColor(stack)
 * and any other number gives -1.
 */
package unnamed;

final class DefaultScorer implements Scorer {

    @Override
    public int score(ItemStack stack, int number) {
        return !Flags.checkSecondary() ? number : (number == 0 ? EnchantmentTooltips.stackColor(stack) : -1);
    }
}
