/*
 * Names a stack by the display name looked up from its amount.
 */
package unnamed;

final class NameFormatter3 implements NameProvider2
{
    @Override
    public String getName(final ItemStack itemStack) {
        return DisplayNames.byAmount(itemStack.getAmount()).getDisplayName();
    }
}
