/*
 * Places the item's block when a player uses the item on a block face, with two paths chosen by
 * Flags.primaryFlag(). useOn first picks the target: the clicked block itself if it can be
 * replaced, otherwise its neighbour across the clicked face. With the flag set it checks the stack
 * and placement rules, writes the placement state, copies stored block entity data through
 * matchesStoredState, plays the block's place sound and uses one item. Without the flag only an
 * empty stack fails. matchesStoredState merges the stack's compound under BLOCK_ENTITY_KEY over
 * the placed block entity's own data.
 */
package unnamed;

public class BlockPlacerItem
extends Item {
    private final Block block;
    private int harvestLevel;

    public BlockPlacerItem(Block flags) {
        this.block = flags;
    }

    public void setHarvestLevel(int harvestLevel) {
        this.harvestLevel = harvestLevel;
    }

    @Override
    public ActionResult useOn(EntityPlayer entityHuman, World world, BlockPos2 blockPos, EnumHand enumHand, Direction2 enumDirection, float f, float f2, float f3) {
        // Read once and reused by every branch below, so all checks in one call see the same flag
        // value.
        boolean bl = Flags.primaryFlag();
        BlockState iBlockData = world.getBlockState(blockPos);
        Block blockBlockBase = iBlockData.getBlock();
        // Under the flag, a snow layer with fewer than one layer is itself the target, with the
        // face forced to UP, instead of stepping to a neighbour.
        if (bl && blockBlockBase == Blocks.snowLayer && iBlockData.getValue(BlockStateProperties.layers) < 1) {
            enumDirection = Direction2.UP;
        } else if (!blockBlockBase.isReplaceable((BlockAccess)world, blockPos)) {
            // A clicked block that cannot be replaced moves the target one step across the clicked
            // face.
            blockPos = blockPos.step(enumDirection);
        }
        ItemStack itemStack = entityHuman.getHeldItem(enumHand);
        if (bl) {
            // All three checks use the adjusted position and face, so permission and placement
            // rules are judged where the block will land.
            if (itemStack.isEmpty() || !entityHuman.canPlayerEdit(blockPos, enumDirection, itemStack) || !world.mayPlace(this.block, blockPos, false, enumDirection.toDirection(), null)) {
                return ActionResult.FAIL;
            }
        } else if (itemStack.isEmpty()) {
            return ActionResult.FAIL;
        }
        // The hit offsets f, f2 and f3 are forwarded unchanged.
        iBlockData = this.block.getStateForPlacement(world, blockPos, enumDirection, f, f2, f3, 0, entityHuman);
        if (bl && !world.setBlockState(blockPos, iBlockData, 11)) {
            return ActionResult.FAIL;
        }
        // Reread from the world, since the stored state can differ from the requested one.
        iBlockData = world.getBlockState(blockPos);
        if (bl) {
            // Data copy, placement callback and trigger run only when this item's block is now at
            // the target; the sound and shrink below still run otherwise.
            if (iBlockData.getBlock() == this.block) {
                matchesStoredState(world, entityHuman, blockPos, itemStack);
                iBlockData.getBlock().onBlockPlacedBy(world, blockPos, iBlockData, entityHuman, itemStack);
                if (entityHuman instanceof Player3) {
                    CriteriaTriggers.PLACED_BLOCK.trigger((Player3)entityHuman, blockPos, itemStack);
                }
            }
            SoundType gs2 = this.block.getSoundType();
            // Volume is averaged with 1.0, so 1.0 stays 1.0 and 0.6 gives 0.8; pitch is scaled to
            // 80%, so 1.0 gives 0.8.
            world.playSound(entityHuman, blockPos, gs2.getPlaceSound(), SoundCategory.BLOCKS, (gs2.getVolume() + 1.0f) / 2.0f, gs2.getPitch() * 0.8f);
            itemStack.shrink(1);
            return ActionResult.SUCCESS;
        }
        // Without the flag the sound and item use run once.
        Block soundBlock = iBlockData.getBlock();
        while (true) {
            SoundType gs2 = soundBlock.getSoundType();
            world.playSound(entityHuman, blockPos, gs2.getPlaceSound(), SoundCategory.BLOCKS, (gs2.getVolume() + 1.0f) / 2.0f, gs2.getPitch() * 0.8f);
            itemStack.shrink(1);
            if (entityHuman instanceof Player3) {
                CriteriaTriggers.PLACED_BLOCK.trigger((Player3)entityHuman, blockPos, itemStack);
            }
            soundBlock = this.block;
            return ActionResult.SUCCESS;
        }
    }

    /**
     * Puts the block entity data that the stack carries into the block entity placed at pos, keeping
     * its place; answers whether there was any to put. Data of a kind that only operators may set
     * ({@link TileEntity#isPersistent}) is put only by a player who may use command blocks.
     */
    public static boolean matchesStoredState(World world, @javax.annotation.Nullable EntityPlayer player, BlockPos2 pos, ItemStack stack) {
        NbtCompound data = stack.getSubCompound(BLOCK_ENTITY_KEY);
        // Without a stored compound no block entity is looked up and the method returns false.
        TileEntity tileEntity = data == null ? null : world.getTileEntity(pos);
        if (tileEntity == null) {
            return false;
        }
        // The operator check applies only when isRemote is false; a null player always fails it
        // there.
        if (!world.isRemote && tileEntity.isPersistent() && (player == null || !player.canUseCommandBlock())) {
            return false;
        }
        // Starts from the block entity's current data, so keys absent from the stack keep their
        // values and stack keys overwrite matching ones.
        NbtCompound merged = tileEntity.writeToNBT(new NbtCompound());
        for (String key : data.getKeySet()) {
            merged.setTag(key, data.getTag(key).copy());
        }
        // Coordinates are reset to pos after the merge, so x, y or z keys carried by the stack
        // cannot move the block entity.
        merged.setInteger("x", pos.getX());
        merged.setInteger("y", pos.getY());
        merged.setInteger("z", pos.getZ());
        tileEntity.readFromNBT(merged);
        tileEntity.markDirty();
        return true;
    }

    /** The key of a stack's compound that holds the data of the block entity its block is placed with. */
    public static final String BLOCK_ENTITY_KEY = "blockEntity";
}
