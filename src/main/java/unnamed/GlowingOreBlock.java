/*
 * Switches between an unlit and a lit glowing ore block and gives off red dust particles.
 * Clicking, walking on or activating the unlit instance swaps it for the lit one, and a random
 * tick on the lit instance swaps it back. Drops are a set item plus experience. Random ticking and
 * the `enabled` field are only set while `Flags.isEnabled()` is true.
 */
package unnamed;

import java.util.Random;

public class GlowingOreBlock
extends Block {
    /**
     * Read only by randomDisplayTick, and only while the flag is on; it stays false if the
     * constructor returns early.
     */
    private boolean enabled;

    public GlowingOreBlock(boolean bl) {
        super(BlockBehavior.GLASS_TINTED);
        boolean bl2 = Flags.isEnabled();
        // With the flag off, the block neither ticks randomly nor records `bl`.
        if (!bl2) return;
        if (bl) {
            this.setTicksRandomly(true);
        }
        this.enabled = bl;
    }

    @Override
    public int tickRate(World world) {
        return 30;
    }

    @Override
    public void onBlockClicked(World world, BlockPos2 blockPos2, EntityPlayer entityPlayer) {
        this.refreshState(world, blockPos2);
        super.onBlockClicked(world, blockPos2, entityPlayer);
    }

    @Override
    public void onEntityWalk(World world, BlockPos blockPos, Entity neighbor) {
        this.refreshState(world, new BlockPos2(blockPos));
        super.onEntityWalk(world, blockPos, neighbor);
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos2 blockPos2, BlockState blockState, EntityPlayer entityPlayer, EnumHand enumHand, Direction2 direction2, float f, float f2, float f3) {
        this.refreshState(world, blockPos2);
        return super.onBlockActivated(world, blockPos2, blockState, entityPlayer, enumHand, direction2, f, f2, f3);
    }

    private void refreshState(World world, BlockPos2 blockPos2) {
        this.spawnParticles(world, blockPos2);
        // Particles are spawned for both instances, but only the unlit instance is replaced. The
        // lit one stays lit until updateTick reverts it.
        if (this != Blocks.GLOWING_ORE) return;
        world.setBlockState(blockPos2, Blocks.LIT_GLOWING_ORE.getDefaultState());
    }

    @Override
    public void updateTick(World world, BlockPos2 blockPos, BlockState blockState, Random random) {
        // Random ticks only matter for the lit instance, and it reverts to the unlit default
        // state.
        if (this != Blocks.LIT_GLOWING_ORE) return;
        world.setBlockState(blockPos, Blocks.GLOWING_ORE.getDefaultState());
    }

    @Override
    public Item getItemDrop(BlockState blockState, Random random, int n) {
        return Items.GLOWING_ORE_DROP;
    }

    @Override
    public int getQuantityDropped(int n, Random random) {
        int n2 = this.getDropCount(random);
        // The result is 4 or 5 plus 0..n; for example, n = 2 gives 4 to 7.
        int n3 = n2 + random.nextInt(n + 1);
        return n3;
    }

    @Override
    public int getDropCount(Random random) {
        return 4 + random.nextInt(2);
    }

    @Override
    public void dropBlockAsItemWithChance(World world, BlockPos2 blockPos2, BlockState blockState, float distance, int fortune) {
        super.dropBlockAsItemWithChance(world, blockPos2, blockState, distance, fortune);
        // Experience is only added when the drop is not the block's own item, and it is 1 to 5
        // points.
        if (this.getItemDrop(blockState, world.rand, fortune) == Item.fromBlock(this)) return;
        int n = 1 + world.rand.nextInt(5);
        this.dropExperience(world, blockPos2, n);
    }

    @Override
    public void randomDisplayTick(BlockState blockState, World world, BlockPos2 blockPos2, Random random) {
        boolean bl = Flags.isEnabled();
        if (bl) {
            // With the flag on, only instances built with `true` show ambient particles; with it
            // off, every instance does.
            if (!this.enabled) return;
        }
        this.spawnParticles(world, blockPos2);
    }

    private void spawnParticles(World world, BlockPos2 blockPos2) {
        Random random = world.rand;
        boolean bl = Flags.isEnabled();
        // This offset is one sixteenth of a block, so a pushed particle sits just outside the
        // face.
        double d = 0.0625;
        int n = 0;
        while (n < 6) {
            double d2 = blockPos2.getX() + random.nextFloat();
            double d3 = blockPos2.getY() + random.nextFloat();
            double d4 = blockPos2.getZ() + random.nextFloat();
            boolean outside;
            if (bl) {
                // each pass pushes the particle just past one face, unless an opaque neighbour covers that face
                if (n == 0 && !world.getBlock(blockPos2.up()).isOpaqueCube()) {
                    d3 = blockPos2.getY() + d + 1.0;
                }
                if (n == 1 && !world.getBlock(blockPos2.down()).isOpaqueCube()) {
                    d3 = blockPos2.getY() - d;
                }
                if (n == 2 && !world.getBlock(blockPos2.south()).isOpaqueCube()) {
                    d4 = blockPos2.getZ() + d + 1.0;
                }
                if (n == 3 && !world.getBlock(blockPos2.north()).isOpaqueCube()) {
                    d4 = blockPos2.getZ() - d;
                }
                if (n == 4 && !world.getBlock(blockPos2.east()).isOpaqueCube()) {
                    d2 = blockPos2.getX() + d + 1.0;
                }
                if (n == 5 && !world.getBlock(blockPos2.west()).isOpaqueCube()) {
                    d2 = blockPos2.getX() - d;
                }
                // nextFloat is below 1, so an unpushed coordinate stays inside the cube, and a
                // covered face spawns nothing.
                outside = d2 < blockPos2.getX() || d2 > blockPos2.getX() + 1
                        || d3 < blockPos2.getY() || d3 > blockPos2.getY() + 1
                        || d4 < blockPos2.getZ() || d4 > blockPos2.getZ() + 1;
            } else {
                // Without the flag the loop makes a single pass, and it spawns only when x exceeds
                // the block's x.
                outside = d2 > blockPos2.getX();
            }
            if (outside) {
                world.spawnParticle(ParticleType.REDSTONE, d2, d3, d4, 0.0, 0.0, 0.0, new int[0]);
            }
            ++n;
            if (!bl) break;
        }
    }

    @Override
    protected ItemStack createStackedBlock(BlockState blockState) {
        return new ItemStack(Blocks.GLOWING_ORE);
    }

    @Override
    public ItemStack getPickBlock(World world, BlockPos2 blockPos2, BlockState blockState) {
        // Lit and unlit blocks both pick as the unlit block's item, with metadata from
        // damageDropped.
        return new ItemStack(Item.fromBlock(Blocks.GLOWING_ORE), 1, this.damageDropped(blockState));
    }
}
