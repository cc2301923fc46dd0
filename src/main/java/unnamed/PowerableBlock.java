/*
 * Item that places a block when used on the top or side of a solid block, or on the top of a
 * replaceable block. A side face gets the wall variant and the top face gets a standing variant
 * rotated to the player. It may then open the placed tile entity, fires the placement trigger and
 * uses one item. Clicks from below or on spots that fail the checks pass.
 */
package unnamed;

public class PowerableBlock extends Item
    {
    public PowerableBlock()
        {
        // Stacks hold at most 16.
        this.maxStackSize = 16;
        this.setCreativeTab(CreativeTabs.DECORATIONS);
        }

    @Override
    public ActionResult onItemUse(EntityPlayer player, World world, BlockPos2 pos, EnumHand stand, Direction2 facing, float x, float y, float z)
        {
        BlockState iblockstate = world.getBlockState(pos);
        Block owner = iblockstate.getBlock();

        // Whether the clicked block may be replaced (placed into); when true, only the top face places.
        boolean destroy = owner.isReplaceable((ItemInventory) world, pos);

        // Clicks on a block's underside never place.
        if (facing == Direction2.DOWN)
            {
            return ActionResult.PASS;
            }else {

            // Solid blocks accept any remaining face, while replaceable ones accept only the top
            // face.
            if ((iblockstate.getMaterial().isSolidBlock() || destroy) && (!destroy || facing == Direction2.UP))
                {
                // The target is the neighbour on the clicked face, and the edit and placement
                // checks run against it.
                pos = pos.step(facing);
                ItemStack itemstack = player.getHeldItem(stand);

                if (player.canPlayerEdit(pos, facing, itemstack) && Blocks.STANDING_MOUNT.canPlaceBlockAt(world, pos))
                    {
                    // The client only reports success; the server branch sets the block and
                    // consumes the item.
                    if (world.isRemote)
                        {
                        return ActionResult.SUCCESS;
                        } else {

                        // A replaceable clicked block is placed into: the sign goes where it stood,
                        // below the stepped position.
                        BlockPos2 blockpos = destroy ? pos.down() : pos;
                        int i = 0;

                        // side faces get the wall variant, the top face the standing one rotated by the player's yaw
                        if (facing != Direction2.UP)
                            {
                            world.setBlockState(blockpos, Blocks.WALL_MOUNT.getDefaultState().withProperty(FenceSideBlock.SIDE_PROPERTY, facing), 11);
                        } else {
                            // Yaw maps to sixteenths of a turn: yaw 0 gives floor(8.5) = 8, yaw 90
                            // gives 12, and yaw 180 gives 16, which & 15 wraps to 0.
                            i = MathUtil2.floor((double) ((player.rotationYaw + 180.0F) * 16.0F / 360.0F) + 0.5D) & 15;
                            world.setBlockState(blockpos, Blocks.STANDING_MOUNT.getDefaultState().withProperty(AgingBlock.AGE, Integer.valueOf(i)), 11);
                            }

                        TileEntity tileentity = world.getTileEntity(blockpos);
                        // The tile entity is opened for the player only when it is a CacheBlock
                        // and matchesStoredState returned false.
                        boolean flag = tileentity instanceof CacheBlock && BlockPlacerItem.matchesStoredState(world, player, blockpos, itemstack);

                        if ((tileentity instanceof CacheBlock) && !flag)
                            {
                            player.openTileEntity((CacheBlock) tileentity);
                            }

                        if (player instanceof Player3)
                            {
                            CriteriaTriggers.PLACED_BLOCK.trigger((Player3) player, blockpos, itemstack);
                            }

                        // Exactly one item is taken from the held stack for each placement.
                        itemstack.shrink(1);
                        return ActionResult.SUCCESS;
                        }
                    } else
                        {
                        return ActionResult.PASS;
                        }
                } else {
                return ActionResult.PASS;
                }
            }
        }
    }
