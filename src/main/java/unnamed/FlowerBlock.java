/*
 * Plant-sounding block that reports four FLOWER_DROP items. Its harvest can add one rare bonus
 * block when the server harvests it with FLOWER_HARVEST_TOOL, and Flags.harvestFlag() chooses
 * between a wide bonus table and a single small chance.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class FlowerBlock extends Block
{
    public FlowerBlock() {
        super(BlockBehavior.FENCE_GATE);
        this.setSoundType(SoundType.PLANT);
    }

    @Override
    public Item getItemDrop(final BlockState state, final Random rand, final int fortune) {
        return Items.FLOWER_DROP;
    }

    @Override
    public int getQuantityDropped(final Random random) {
        return 4;
    }

    @Override
    public void harvestBlock(final World world, final EntityPlayer player, final BlockPos2 pos, final BlockState state, @Nullable final TileEntity te, final ItemStack stack) {
        final boolean flag = Flags.harvestFlag();
        if (!world.isRemote && stack.getItem() == Items.FLOWER_HARVEST_TOOL) {
            // i is drawn from 0 to 999 and picks the bonus by range.
            final int i = world.random.nextInt(1000);
            Block block = null;
            if (flag) {
                // With the flag, ranges 0–7, 8–11, 12–14, 15, 16–30 and 31–40 pick the six
                // bonuses, so i = 20 gives the fifth one and i = 41 gives none.
                if (i <= 7) {
                    block = Blocks.BONUS_BLOCK_FIRST;
                } else if (i <= 11) {
                    block = Blocks.BONUS_BLOCK_SECOND;
                } else if (i <= 14) {
                    block = Blocks.BONUS_BLOCK_THIRD;
                } else if (i <= 15) {
                    block = Blocks.BONUS_BLOCK_FOURTH;
                } else if (i <= 30) {
                    block = Blocks.BONUS_BLOCK_FIFTH;
                } else if (i <= 40) {
                    block = Blocks.BONUS_BLOCK_LAST;
                }
            } else if (i <= 7) {
                // Without the flag, only i of 7 or less gives a bonus, and it is the last one.
                block = Blocks.BONUS_BLOCK_LAST;
            }
            if (block != null) {
                spawnAsEntity(world, pos, new ItemStack(block, 1, 0));
                // With the flag, a bonus replaces the normal harvest.
                if (flag) {
                    return;
                }
            }
            // With the flag and no bonus, the normal harvest happens only for i from 41 to 240,
            // then the method returns.
            if (i <= 240) {
                super.harvestBlock(world, player, pos, state, te, stack);
            }
            if (flag) {
                return;
            }
        }
        // Reached when on the client, without the tool, or with the flag off.
        super.harvestBlock(world, player, pos, state, te, stack);
    }
}
