/*
 * Names an item stack by the display name that ItemInfo gives for its item.
 */
package unnamed;

final class BlockInfoNameFormatter implements NameProvider2
{    
    @Override
    public String getName(ItemStack stack)
    {
    	return net.sylafen.blocks.ItemInfo.of(stack.getItem()).getDisplayName();
    }
}
