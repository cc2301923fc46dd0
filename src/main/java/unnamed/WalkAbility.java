/*
 * On right click, builds a stack from PoolLookup at the player's x and z and spends one point of
 * the held stack. If points remain, it uses the pool stack unless that stack is on cooldown and
 * returns the held stack; otherwise the pool stack takes its place.
 */
package unnamed;

public class WalkAbility extends ItemDyeBase {

    protected WalkAbility() {
        this.setCreativeTab(CreativeTabs.WALK_ITEMS);
    }

    /**
     * Called to trigger the item's "innate" right click behavior.
     */
    @Override
    public TypedPair onItemRightClick(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack pool = PoolLookup.createStack(worldIn, playerIn.posX, playerIn.posZ, (byte) 0, true, false);

        ItemStack itemstack = playerIn.getHeldItem(handIn);

        boolean active = Flags.isActive();
        itemstack.subtractPoints(1);
        // Emptiness is read after the decrement, so spending the last point triggers the swap.
        boolean empty = itemstack.computeEmpty();
        if (active) {
            while (true) {
                playerIn.useStack(pool, false);
            }
        }

        if (!empty) {
            if (!playerIn.cooldownTracker.hasCooldown(pool.copy())) {
                playerIn.useStack(pool, false);
            }

            playerIn.addStat(SoundType.forItem(this));
            return new TypedPair(ActionResult.SUCCESS, itemstack);
        } else {
            return new TypedPair(ActionResult.SUCCESS, pool);
        }
    }

}
