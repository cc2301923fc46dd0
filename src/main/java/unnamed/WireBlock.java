/*
 * A block with a horizontal FACING property and a HopperBlockEntity, whose item form, drop and
 * pick-block item are the redstone wire item. The static updateNeighbors swaps the block between
 * the plain and powered wire blocks, keeping the facing and the block entity. It raises the shared
 * wiresGivePower flag during the swap so that onRemove does not spill the contents. Most behaviour
 * branches on Flags.isFlagA or Flags.isFlagB, which each method reads afresh on every call. Facing
 * is also set on placement, may turn away from conductors when the block is added, and round-trips
 * through metadata as a horizontal index.
 */
package unnamed;

import java.util.Random;

public class WireBlock extends AbstractBlockBase
{
    /**
     * FACING is the only property registered in createStateContainer, so every state of this block
     * differs only by this value.
     */
    public static final EnumProperty FACING = AbstractBlock2.lookupKey;
    /**
     * Chosen per instance by the constructor and read only by animateTick, which adds smoke and
     * flame particles only when it is true.
     */
    private final boolean hasParticles;
    
    /**
     * Static, so it is shared by every instance; it is true only inside updateNeighbors, while the
     * old block is being replaced.
     */
    public static boolean wiresGivePower;
    
    protected WireBlock(final boolean hasParticles) {
        super(BlockBehavior.GLASS_TINTED);
        // New blocks start facing NORTH until placement or updateConnections writes another
        // facing.
        this.setDefaultState(GameClock.getBaseState().with(WireBlock.FACING, Direction2.NORTH));
        this.hasParticles = hasParticles;
    }
    
    @Override
    public Item getItemDropped(final BlockState blockstate, final Random random, final int i) {
        // The same item comes back whichever state is broken, so the powered and plain variants
        // drop alike.
        return Item.fromBlock(Blocks.REDSTONE_WIRE);
    }
    
    @Override
    public void onBlockAdded(final World world, final BlockPos2 blockposition, final BlockState iblockdata) {
        this.updateConnections(world, blockposition, iblockdata);
    }
    
    /**
     * The block turns to the opposite side when the block it faces is a conductor and the block
     * behind it is not. For example, facing WEST with a conductor to the west and none to the east
     * gives EAST. If both or neither side conducts, the facing is kept but still written back.
     */
    private void updateConnections(final World world, final BlockPos2 blockposition, final BlockState iblockdata) {
        final boolean flag = Flags.isFlagA();
        // With flagA set, only the non-remote side runs the rest of this method.
        if (flag && world.isRemote) {
            return;
        }
        final BlockState northState = world.getBlockState(blockposition.north());
        final BlockState southState = world.getBlockState(blockposition.south());
        final BlockState westState = world.getBlockState(blockposition.west());
        final BlockState eastState = world.getBlockState(blockposition.east());
        // All four neighbours are read before any branch, even though each branch compares only
        // one pair.
        Direction2 facing = (Direction2) iblockdata.getValue(WireBlock.FACING);
        // Without flagA, any facing other than NORTH skips the turning checks and is written back
        // unchanged at the end.
        if (!flag) {
            // without the flag no turning happens and a north facing is not written back
            if (facing == Direction2.NORTH) {
                eastState.isConductor();
                return;
            }
        }
        else if (facing == Direction2.NORTH && northState.isConductor() && !southState.isConductor()) {
            facing = Direction2.SOUTH;
        }
        else if (facing == Direction2.SOUTH && southState.isConductor() && !northState.isConductor()) {
            facing = Direction2.NORTH;
        }
        else if (facing == Direction2.WEST && westState.isConductor() && !eastState.isConductor()) {
            facing = Direction2.EAST;
        }
        else if (facing == Direction2.EAST && eastState.isConductor() && !westState.isConductor()) {
            facing = Direction2.WEST;
        }
        world.setBlockState(blockposition, iblockdata.with(WireBlock.FACING, facing), 2);
    }
    
    @Override
    public void animateTick(final BlockState blockState, final World world, final BlockPos2 blockPos, final Random r) {
        // The particle point sits at the block's horizontal centre, at a random height from 0 to
        // 6/16 above its base. offset 0.52 is just beyond the half-width of 0.5, and shift spreads
        // the point by up to 0.3 along the face.
        final boolean flag = Flags.isFlagB();
        if (this.hasParticles) {
            final Direction2 direction2 = (Direction2) blockState.getValue(WireBlock.FACING);
            final double x = blockPos.getX() + 0.5;
            final double y = blockPos.getY() + r.nextDouble() * 6.0 / 16.0;
            final double z = blockPos.getZ() + 0.5;
            final double offset = 0.52;
            final double shift = r.nextDouble() * 0.6 - 0.3;
            final double chance = r.nextDouble();
            int caseIndex;
            if (flag) {
                // with the flag set the comparison result itself picks the case, and all cases run through
                caseIndex = chance < 0.1 ? -1 : (chance == 0.1 ? 0 : 1);
            }
            else {
                // Only about one call in ten plays the click, placed at the block's centre on its
                // bottom face.
                if (chance < 0.1) {
                    world.playSound(blockPos.getX() + 0.5, blockPos.getY(), blockPos.getZ() + 0.5, SoundEvents.CLICK, SoundCategory.BLOCKS, 1.0f, 1.0f, false);
                }
                // The case number comes from the facing's ordinal through OrdinalSwitchMap.
                caseIndex = OrdinalSwitchMap.ordinalMap[direction2.ordinal()];
            }
            // Case 1 emits on the low-x side, 2 on the high-x side, 3 on the low-z side and 4 on
            // the high-z side. Any other value emits nothing. With flagB, chance 0.05 gives -1 and
            // no particles, while chance 0.5 gives 1 and particles on all four sides.
            switch (caseIndex) {
                case 1: {
                    world.addParticle(RedPowerBase.SMOKE, x - offset, y, z + shift, 0.0, 0.0, 0.0, new int[0]);
                    world.addParticle(RedPowerBase.FLAME, x - offset, y, z + shift, 0.0, 0.0, 0.0, new int[0]);
                    if (!flag) {
                        return;
                    }
                }
                case 2: {
                    world.addParticle(RedPowerBase.SMOKE, x + offset, y, z + shift, 0.0, 0.0, 0.0, new int[0]);
                    world.addParticle(RedPowerBase.FLAME, x + offset, y, z + shift, 0.0, 0.0, 0.0, new int[0]);
                    if (!flag) {
                        return;
                    }
                }
                case 3: {
                    world.addParticle(RedPowerBase.SMOKE, x + shift, y, z - offset, 0.0, 0.0, 0.0, new int[0]);
                    world.addParticle(RedPowerBase.FLAME, x + shift, y, z - offset, 0.0, 0.0, 0.0, new int[0]);
                    if (!flag) {
                        return;
                    }
                }
                case 4: {
                    world.addParticle(RedPowerBase.SMOKE, x + shift, y, z + offset, 0.0, 0.0, 0.0, new int[0]);
                    world.addParticle(RedPowerBase.FLAME, x + shift, y, z + offset, 0.0, 0.0, 0.0, new int[0]);
                    return;
                }
                default: {
                    return;
                }
            }
        }
    }
    
    @Override
    public boolean onUse(final World world, final BlockPos2 blockposition, final BlockState iblockdata, final EntityPlayer entityhuman, final EnumHand enumhand, final Direction2 enumdirection, final float f, final float f1, final float f2) {
        final boolean flag = Flags.isFlagB();
        if (!flag && world.isRemote) {
            return true;
        }
        final TileEntity tileentity = world.getBlockEntity(blockposition);
        if (!flag) {
            if (!(tileentity instanceof HopperBlockEntity)) {
                return true;
            }
            entityhuman.openMenu((SelectionListAccess) (HopperBlockEntity) tileentity);
        }
        entityhuman.awardStat(SoundType.CONTAINER_INTERACTION);
        return true;
    }
    
    /**
     * b picks the powered block when true and the plain block when false. The state and block
     * entity are read first because the write replaces both.
     */
    public static void updateNeighbors(final boolean b, final World world, final BlockPos2 blockposition) {
        final BlockState iblockdata = world.getBlockState(blockposition);
        final boolean flag = Flags.isFlagA();
        final TileEntity tileentity = world.getBlockEntity(blockposition);
        // Raised before the block is replaced so that onRemove, called for the old block, skips
        // dropping the inventory.
        WireBlock.wiresGivePower = true;
        if (flag) {
            if (b) {
                world.setBlockState(blockposition, Blocks.POWERED_REDSTONE_WIRE.getDefaultState().with(WireBlock.FACING, iblockdata.getValue(WireBlock.FACING)), 3);
                world.setBlockState(blockposition, Blocks.POWERED_REDSTONE_WIRE.getDefaultState().with(WireBlock.FACING, iblockdata.getValue(WireBlock.FACING)), 3);
            }
            else {
                world.setBlockState(blockposition, Blocks.REDSTONE_WIRE.getDefaultState().with(WireBlock.FACING, iblockdata.getValue(WireBlock.FACING)), 3);
                world.setBlockState(blockposition, Blocks.REDSTONE_WIRE.getDefaultState().with(WireBlock.FACING, iblockdata.getValue(WireBlock.FACING)), 3);
            }
        }
        WireBlock.wiresGivePower = false;
        // Without a block entity there is nothing to keep, with either flag.
        if (tileentity == null) {
            return;
        }
        // The block entity captured before the swap is made valid again and put back, so it must be
        // read before setBlockState.
        tileentity.validate();
        world.setTileEntity(blockposition, tileentity);
    }
    
    @Override
    public TileEntity createTileEntity(final World world, final int n) {
        return new HopperBlockEntity();
    }
    
    @Override
    public BlockState getStateForPlacement(final World world, final BlockPos2 blockposition, final Direction2 enumdirection, final float f, final float f1, final float f2, final int i, final Entity entityliving) {
        // The block faces back toward the placer: an entity facing EAST yields WEST.
        return this.getDefaultState().with(WireBlock.FACING, entityliving.getFacing().getOpposite());
    }
    
    @Override
    public void onPlacedBy(final World world, final BlockPos2 blockposition, final BlockState iblockdata, final Entity entityliving, final ItemStack itemstack) {
        final boolean flag = Flags.isFlagB();
        if (!flag) {
            world.setBlockState(blockposition, iblockdata.with(WireBlock.FACING, entityliving.getFacing().getOpposite()), 2);
            if (!itemstack.hasCustomName()) {
                return;
            }
        }
        final TileEntity tileentity = world.getBlockEntity(blockposition);
        if (!flag && !(tileentity instanceof HopperBlockEntity)) {
            return;
        }
        ((HopperBlockEntity)tileentity).setCustomName(itemstack.getDisplayName());
    }
    
    @Override
    public void onRemove(final World world, final BlockPos2 blockposition, final BlockState iblockdata) {
        final boolean flag = Flags.isFlagA();
        if (!flag) {
            return;
        }
        if (!WireBlock.wiresGivePower) {
            final TileEntity tileentity = world.getBlockEntity(blockposition);
            if (tileentity instanceof HopperBlockEntity) {
                InventoryDrops.dropContents(world, blockposition, (HopperBlockEntity)tileentity);
                world.updateNeighbors(blockposition, this);
            }
        }
        super.onRemove(world, blockposition, iblockdata);
    }
    
    @Override
    public boolean hasAnalogOutputSignal(final BlockState iblockdata) {
        return true;
    }
    
    @Override
    public int getAnalogOutputSignal(final BlockState iblockdata, final World world, final BlockPos2 blockposition) {
        // The comparator reading is the fill level that AbstractController derives from the block
        // entity at this position.
        return AbstractController.getFillLevelFrom(world.getBlockEntity(blockposition));
    }
    
    @Override
    public ItemStack getCloneItemStack(final World world, final BlockPos2 blockposition, final BlockState iblockdata) {
        return new ItemStack(Blocks.REDSTONE_WIRE);
    }
    
    @Override
    public AsyncResult getRenderShape(final BlockState iblockdata) {
        return AsyncResult.MODEL;
    }
    
    @Override
    public BlockState getStateFromMeta(final int n) {
        final boolean flag = Flags.isFlagA();
        // n selects the facing through its horizontal index, the same number getMetaFromState
        // writes.
        Direction2 fromHorizontalIndex = Direction2.fromHorizontalIndex(n);
        // With the flag set, a non-horizontal facing read from metadata is replaced by NORTH.
        if (flag && fromHorizontalIndex.getAxis() != Material.HORIZONTAL) {
            fromHorizontalIndex = Direction2.NORTH;
        }
        return this.getDefaultState().with(WireBlock.FACING, fromHorizontalIndex);
    }
    
    @Override
    public int getMetaFromState(final BlockState iblockdata) {
        // Metadata holds only the horizontal index of the facing, so it round-trips through
        // getStateFromMeta.
        return ((Direction2) iblockdata.getValue(WireBlock.FACING)).getHorizontalIndex();
    }
    
    @Override
    public BlockState withRotation(final BlockState iblockdata, final Rotation enumblockrotation) {
        // Only the facing changes under rotation, as it is the only property.
        return iblockdata.with(WireBlock.FACING, enumblockrotation.rotate((Direction2) iblockdata.getValue(WireBlock.FACING)));
    }
    
    @Override
    public BlockState withMirror(final BlockState iblockdata, final Mirror enumblockmirror) {
        // The facing is mirrored first, and the result is handed to applyRotation on the state.
        return iblockdata.applyRotation(enumblockmirror.mirror((Direction2) iblockdata.getValue(WireBlock.FACING)));
    }
    
    @Override
    protected BlockStateContainer createStateContainer() {
        return new BlockStateContainer(this, new NameLookup[] { WireBlock.FACING });
    }
    
}
