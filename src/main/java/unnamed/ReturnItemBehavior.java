/*
 * Drinkable single-stack item: use() makes the player start using it, and after the 32-tick DRINK
 * use, finishUsing hands back an empty bucket. When Flags.isActive() is true, finishing also fires
 * the consume trigger and stat, takes one item from non-creative players and clears the entity's
 * active potion effects on the server.
 */
package unnamed;

public class ReturnItemBehavior extends Item {
    public ReturnItemBehavior() {
        this.setMaxStackSize(1);
        this.setCreativeTab(CreativeTabs.MISC);
    }

    @Override
    public ItemStack finishUsing(ItemStack stack, World world, Entity entity) {
        boolean active = Flags.isActive();
        if (!active) {
            // Here Player3 users get a bucket without any shrink, and any other entity gets its
            // stack back as is.
            return entity instanceof Player3 ? new ItemStack(Items.BUCKET) : stack;
        }

        if (entity instanceof Player3) {
            Player3 block = (Player3) entity;
            CriteriaTriggers.CONSUME_ITEM.trigger(block, stack);
            block.addStat(Achievement.forItem(this));
        }

        if (entity instanceof EntityPlayer && !((EntityPlayer) entity).abilities.creative) {
            stack.shrink(1);
        }

        if (!world.isRemote) {
            entity.clearActivePotions();
        }

        // The bucket is returned only once the last item is gone; a creative player's unshrunk
        // stack comes back unchanged.
        return stack.isEmpty() ? new ItemStack(Items.BUCKET) : stack;
    }

    @Override
    public int getMaxItemUseDuration(ItemStack stack) {
        return 32;
    }

    @Override
    public Category3 getItemUseAction(ItemStack stack) {
        return Category3.DRINK;
    }

    @Override
    public TypedPair use(World world, EntityPlayer player, EnumHand hand) {
        player.setActiveHand(hand);
        return new TypedPair(
                ActionResult.SUCCESS, player.getHeldItem(hand)
        );
    }
}
