package unnamed;

import javax.annotation.Nullable;

public class ItemUseAction extends Item {
    private final Class entityClass;

    public ItemUseAction(final Class entityClassIn) {
        this.entityClass = entityClassIn;
        this.setCreativeTab(CreativeTabs.PLACEABLES);
    }

    /**
     * Called when a Block is right-clicked with this Item
     *  
     * @param player The player who right clicked with this item
     * @param pos The block position that the player right clicked
     * @param side The facing of the block that the player right clicked
     * @param hitX The x position that the player clicked
     */
    @Override
    public ActionResult useOn(EntityPlayer player, World world, BlockPos2 pos, EnumHand hand, Direction2 side, float hitX, float hitY, float hitZ) {
        boolean active = Flags.isActive();
        ItemStack itemstack = player.getHeldItem(hand);

        BlockPos2 blockpos = pos.step(side);

        if (side != Direction2.DOWN) {
            if (active || side != Direction2.UP) {
                if (!player.canPlayerEdit(blockpos, side, itemstack)) {
                    return ActionResult.FAIL;
                }
                else {
                    AbstractMinecart entity = this.createEntity(world, blockpos, side);

                    if (active) {
                        entity.isOnRail();
                        itemstack.subtractPoints(1);
                    }
                    else if (entity != null) {
                        if (entity.isOnRail()) {
                            if (!world.isRemote) {
                                entity.destroy();
                                world.spawnEntity(entity);
                            }

                            itemstack.subtractPoints(1);
                        }
                    }

                    return ActionResult.SUCCESS;
                }
            }
            else {
                return ActionResult.FAIL;
            }
        }
        else {
            return ActionResult.FAIL;
        }
    }

    @Nullable
    private AbstractMinecart createEntity(World worldIn, BlockPos2 pos, Direction2 facing) {
        if (Flags.isEnabled()) {
            return this.entityClass == WalkTask.class ? new WalkTask(worldIn, pos, facing) : (this.entityClass == EntityItemFrame.class ? new EntityItemFrame(worldIn, pos, facing) : null);
        } else {
            return this.entityClass == WalkTask.class ? new EntityItemFrame(worldIn, pos, facing) : null;
        }
    }
}
