/*
 * Adds luck-based drops to a plant block. A dropped item can be replaced by a lucky item, with
 * odds that improve as the fortune level rises. Harvesting with the digging tool on the server
 * rolls for a bonus find block. Both paths depend on Flags, and cases that match nothing fall back
 * to the superclass.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class ColoredPlantBlock extends PortalBlock {

    @Override
    public Item getItemDrop(BlockState blockState, Random random, int i) {
        try {
            int chance;
            if (Flags.isDisabled()) {
                // When disabled, the fortune level itself is compared with zero, so the lucky item
                // comes back only at level 0.
                chance = i;
            } else {
                if (i > 3) {
                    i = 3;
                }
                // With the level capped at 3, the bound is 10, 7, 4 or 1 for levels 0 to 3: odds
                // of 1 in 10, 1 in 7, 1 in 4, and certain at 3. The capped level is also passed to
                // super.
                chance = random.nextInt(10 - i * 3);
            }

            if (chance == 0) {
                return Items.LUCKY_DROP;
            }

            return super.getItemDrop(blockState, random, i);
        } catch (ErrorWrapper fr) {
            throw rethrow(fr);
        }
    }

    @Override
    public ColorPalette getRenderShape(BlockState iblockstate, BlockAccess iblockaccess, BlockPos blockpos) {
        return ColorPalette.COLOR_11;
    }

    @Override
    public int getMapColor(BlockState iblockstate) {
        return -8356741;
    }

    @Override
    public void harvestBlock(World world, EntityPlayer player, BlockPos2 pos, BlockState state, @Nullable TileEntity tileentity, ItemStack stack) {
        try {
            boolean active = Flags.isActive();
            if (!world.isRemote && stack.getItem() == Items.DIGGING_TOOL) {
                // The roll is 0 to 999. When active: 0–7 uncommon, 8–11 rare, 12–14 very rare, 15
                // rarest, 16–30 frequent and 31–40 common, each replacing the normal harvest;
                // 41–240 harvest normally; 241–999 give nothing. When inactive, 0–7 adds a common
                // find and every roll still harvests normally.
                int i = world.rand.nextInt(1000);

                Block block = null;
                if (active) {
                    if (i <= 7) {
                        block = Blocks.UNCOMMON_FIND;
                    } else if (i <= 11) {
                        block = Blocks.RARE_FIND;
                    } else if (i <= 14) {
                        block = Blocks.VERY_RARE_FIND;
                    } else if (i <= 15) {
                        block = Blocks.RAREST_FIND;
                    } else if (i <= 30) {
                        block = Blocks.FREQUENT_FIND;
                    } else if (i <= 40) {
                        block = Blocks.COMMON_FIND;
                    }
                } else if (i <= 7) {
                    block = Blocks.COMMON_FIND;
                }

                if (block != null) {
                    spawnAsEntity(world, pos, new ItemStack(block, 1, 0));
                    if (active) {
                        return;
                    }
                }
                if (i <= 240) {
                    super.harvestBlock(world, player, pos, state, tileentity, stack);
                    return;
                }
                if (active) {
                    return;
                }
            }

            // Reached on the client, with any other tool, or when inactive with a roll above 240.
            super.harvestBlock(world, player, pos, state, tileentity, stack);
        } catch (ErrorWrapper fr) {
            throw rethrow(fr);
        }
    }

    private static ErrorWrapper rethrow(ErrorWrapper fr) {
        return fr;
    }
}
