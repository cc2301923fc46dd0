package unnamed;

/** How fast a plant on farmland grows. */
final class CropUtil {
    private CropUtil() {
    }

    /**
     * The plant's growth chance: 1, plus 1 for the farmland under it and a quarter for each farmland
     * block beside that one; the higher it is, the likelier a random tick makes it grow.
     */
    static float getGrowthChance(Block block, World world, BlockPos pos) {
        float chance = 1.0F;
        BlockPos2 below = pos.down();
        // Checks the 3 by 3 square one level below the plant.
        for (int dx = -1; dx <= 1; ++dx) {
            for (int dz = -1; dz <= 1; ++dz) {
                if (world.getBlockState(below.offset(dx, 0, dz)).getBlock() == Blocks.FARMLAND) {
                    // Example: farmland under the plant and on all eight sides gives 1 + 1 + 8 ×
                    // 0.25 = 4.
                    chance += dx == 0 && dz == 0 ? 1.0F : 0.25F;
                }
            }
        }
        return chance;
    }
}
