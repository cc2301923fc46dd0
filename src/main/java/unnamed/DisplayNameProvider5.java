/*
 * Names an item stack by its amount, formatted through ValueFormat.
 */
package unnamed;

import net.sylafen.format.ValueFormat;

final class DisplayNameProvider5 implements NameProvider2
{
    @Override
    public String getName(ItemStack stack)
    {
        return ValueFormat.of(stack.getAmount()).asString();
    }
}
