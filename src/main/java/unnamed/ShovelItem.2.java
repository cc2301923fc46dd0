/*
 * A digging tool whose constructor hands a fixed set of soft ground blocks to the Hopper
 * superclass. isEffectiveOn answers only for snow blocks. useOn acts when the clicked face is not
 * the bottom and the block above has air material, with Flags.secondaryFlag() choosing the
 * outcome. Without the flag only grass is turned into a grass path, written when isRemote is
 * false. With the flag any such block only plays the flatten sound and damages the tool.
 */
package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

public class ShovelItem
extends Hopper {
    /**
     * Raw Set of blocks passed to the superclass; isEffectiveOn below does not consult it.
     */
    private static final Set effectiveBlocks = Sets.newHashSet(new Block[]{Blocks.clay, Blocks.dirt, Blocks.farmland, Blocks.gravel, Blocks.mycelium, Blocks.sand, Blocks.soulSand, Blocks.concretePowder, Blocks.grass, Blocks.podzol, Blocks.coarseDirt, Blocks.redSand, Blocks.snow, Blocks.snowLayer, Blocks.mud, Blocks.grassPath, Blocks.loam});

    public ShovelItem(ToolMaterial2 toolMaterial) {
        super(1.5f, -3.0f, toolMaterial, effectiveBlocks);
    }

    @Override
    public boolean isEffectiveOn(BlockState iBlockData) {
        Block blockBlockBase = iBlockData.getBlock();
        boolean bl = Flags.primaryFlag();
        // Snow layers always match, whole snow blocks only with the primary flag; every other
        // block returns false, even those in effectiveBlocks.
        return blockBlockBase == Blocks.snowLayer || bl && blockBlockBase == Blocks.snow;
    }

    @Override
    public ActionResult useOn(EntityPlayer entityHuman, World world, BlockPos blockPos, EnumHand enumHand, Direction2 enumDirection, float f, float f2, float f3) {
        ItemStack itemStack = entityHuman.getHeldItem(enumHand);
        boolean bl = Flags.secondaryFlag();
        // Permission is checked at the neighbour across the clicked face, not at the clicked
        // block.
        if (!entityHuman.canPlayerEdit(blockPos.offset(enumDirection), enumDirection, itemStack)) {
            return ActionResult.fail;
        }
        BlockState iBlockData = world.getBlockState(blockPos);
        Block blockBlockBase = iBlockData.getBlock();
        if (enumDirection != Direction2.down && world.getBlockState(blockPos.up()).getMaterial() == BlockBehavior.air) {
            if (!bl) {
                if (blockBlockBase != Blocks.grass) {
                    return ActionResult.pass;
                }
                // Non-grass blocks return pass before any sound is played.
                blockBlockBase = Blocks.grassPath;
            }
            BlockState newState = blockBlockBase.getDefaultState();
            world.playSound(entityHuman, blockPos, SoundEvents.shovelFlatten, RenderLayer.blocks, 1.0f, 1.0f);
            // With the flag the tool is damaged on both sides and no block is written.
            if (bl) {
                itemStack.damageItem(1, entityHuman);
            } else if (!world.isRemote) {
                world.setBlockState(blockPos, newState, 11);
                itemStack.damageItem(1, entityHuman);
            }
            return ActionResult.success;
        }
        return ActionResult.pass;
    }
}
