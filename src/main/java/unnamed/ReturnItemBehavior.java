package unnamed;

public class ReturnItemBehavior extends Item {
    public ReturnItemBehavior() {
        this.setMaxStackSize(1);
        this.setCreativeTab(CreativeTabs.MISC);
    }

    @Override
    public ItemStack process(ItemStack stack, World world, Entity entity) {
        boolean active = Flags.isActive();
        if (!active) {
            return entity instanceof Block ? new ItemStack(Items.BUCKET) : stack;
        }

        if (entity instanceof Block) {
            Block block = (Block) entity;
            Triggers.ITEM_CONSUMED.trigger(block, stack);
            block.addStat(SoundType.forItem(this));
        }

        if (entity instanceof EntityPlayer && !((EntityPlayer) entity).abilities.isCreativeMode) {
            stack.shrink(1);
        }

        if (!world.isRemote) {
            entity.clearActivePotions();
        }

        return stack.isEmpty() ? new ItemStack(Items.BUCKET) : stack;
    }

    @Override
    public int getStackLimit(ItemStack stack) {
        return 32;
    }

    @Override
    public UseAction getCategory(ItemStack stack) {
        return UseAction.DRINK;
    }

    @Override
    public TypedPair onUse(World world, EntityPlayer player, EnumHand hand) {
        player.setActiveHand(hand);
        return new TypedPair(
                ActionResult.SUCCESS, player.getHeldItem(hand)
        );
    }
}
