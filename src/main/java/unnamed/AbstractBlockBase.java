/*
 * Base for blocks that each carry a block entity. The constructors turn that on, createTileEntity
 * hands creation to a subclass's getTileEntityAt, and breaking, harvesting and block events all go
 * through the entity at the position. Harvesting a block whose entity implements ICustomNameable
 * drops an item named after that entity, while other harvests go to the parent with no entity.
 * checkNeighbors tests the four horizontal neighbors for stained-glass material through
 * isMaterialAt.
 */
package unnamed;

import javax.annotation.Nullable;

public abstract class AbstractBlockBase extends Block implements TileEntityLookup {
    protected AbstractBlockBase(BlockBehavior materialIn) {
        // Uses the behavior's own material as the map color.
        this(materialIn, materialIn.getMaterial());
    }

    protected AbstractBlockBase(BlockBehavior materialIn, ColorPalette blockMapColorIn) {
        super(materialIn, blockMapColorIn);
        // Set here so every subclass counts as a block that carries a block entity.
        this.hasTileEntity = true;
    }

    protected boolean isMaterialAt(World world, BlockPos pos, Direction2 side) {
        // Compares, by reference, the material of the block one step toward side with the
        // stained-glass material.
        return world.getBlockState(pos.step(side)).getMaterial() == BlockBehavior.STAINED_GLASS;
    }

    /**
     * With Flags.isDisabled() false, the checks run north, south, west and east and stop at the
     * first match. With it true, only north is checked and the result is then forced to true.
     */
    protected boolean checkNeighbors(World world, BlockPos pos) {
        boolean flag = Flags.isDisabled();
        boolean flag1 = false;

        if (flag || !flag1) {
            flag1 = this.isMaterialAt(world, pos, Direction2.NORTH);
        }

        if (flag || !flag1) {
            if (flag || flag1) {
                flag1 = true;
            } else {
                flag1 = this.isMaterialAt(world, pos, Direction2.SOUTH);
            }
        }

        if (flag || !flag1) {
            if (flag || flag1) {
                flag1 = true;
            } else {
                flag1 = this.isMaterialAt(world, pos, Direction2.WEST);
            }
        }

        if (flag || !flag1) {
            if (flag || flag1) {
                flag1 = true;
            } else {
                flag1 = this.isMaterialAt(world, pos, Direction2.EAST);
            }
        }

        return flag1;
    }

    /** The block entity a placed block of this kind gets: the one its {@link #getTileEntityAt} makes. */
    @Override
    public TileEntity createTileEntity(World world, int meta) {
        return this.getTileEntityAt(world, meta);
    }

    @Override
    public AsyncResult getRenderType(BlockState state) {
        return AsyncResult.MODEL;
    }

  

    @Override
    public void breakBlock(World world, BlockPos2 pos, BlockState state) {
        super.breakBlock(world, pos, state);
        // The block entity is removed only after the parent's break handling has run.
        world.removeTileEntity(pos);
    }

    @Override
    public void harvestBlock(World world, EntityPlayer player, BlockPos2 pos, BlockState state, @Nullable TileEntity te, ItemStack stack) {
        // With Flags.isEnabled() true, only an entity with a custom name gets the named drop,
        // after the stat and 0.005 exhaustion are added. The client stops there, and the server
        // rolls the item using the tool's fortune level. Any other entity falls through to the
        // parent call below.
        boolean flag = Flags.isEnabled();

        if (flag) {
            if (te instanceof ICustomNameable && ((ICustomNameable)te).hasCustomName()) {
                player.addStat(Achievement.forBlock(this));
                player.addExhaustion(0.005F);

                if (world.isRemote) {
                    return;
                }

                int i = EnchantmentHelper.getEnchantLevel(DataKeys.FORTUNE, stack);
                Item item = this.getItemDropped(state, world.rand, i);

                if (item != Items.AIR) {
                    ItemStack itemstack = new ItemStack(item, this.quantityDropped(world.rand));
                    itemstack.setDisplayName(((ICustomNameable)te).getCustomName());
                    spawnAsEntity(world, pos, itemstack);
                }

                return;
            }
        } else if (te instanceof ICustomNameable) {
            // Always 1 here, since te is already known to be ICustomNameable; this branch also
            // skips the hasCustomName check.
            int i = te instanceof ICustomNameable ? 1 : 0;
            Item item = this.getItemDropped(state, world.rand, i);

            if (item == Items.AIR) {
                return;
            }

            ItemStack itemstack = new ItemStack(item, this.quantityDropped(world.rand));
            itemstack.setDisplayName(((ICustomNameable)te).getCustomName());
            spawnAsEntity(world, pos, itemstack);
            return;
        }

        // Reached for entities not handled above; the parent gets null in place of te.
        super.harvestBlock(world, player, pos, state, null, stack);
    }

    @Override
    public boolean eventReceived(BlockState state, World worldIn, BlockPos pos, int id, int param) {
        boolean flag = Flags.isEnabled();
        super.eventReceived(state, worldIn, pos, id, param);
        // The event goes to the parent first, then to the block entity at pos; with no entity
        // there the result is false.
        TileEntity tileentity = worldIn.getTileEntity(pos);
        return tileentity == null ? false : tileentity.receiveClientEvent(id, param);
    }

    @Override
    public boolean isOpaqueCube(BlockState state) {
        return false;
    }
}
