/*
 * A short-lived strike entity that, when built on the server with a settings key enabled, on
 * normal or hard difficulty, with its area loaded, places fire at its block and up to four random
 * neighbours. Each update counts phase down, plays two sounds on the first update, and while phase
 * is 0 or more flashes on the client or strikes nearby entities on the server. When phase goes
 * negative it either dies, if no lives remain, or after a random wait restarts with one life fewer
 * and may place fire again. Nothing is saved or loaded.
 */
package unnamed;

import java.util.List;

public class RainbowEntity extends AbstractEntityBase
{
    /**
     * Counts down once per update from 2, and a negative value means waiting for the next restart.
     */
    private int phase;
    public long seed;
    /**
     * Restarts left, 1 to 3 from nextInt(3) + 1.
     */
    private int lives;
    /**
     * When true, no fire is placed and no entities are struck; only the sounds and the client
     * flash run.
     */
    private final boolean repeating;
    /**
     * Settings key checked before any fire is placed.
     */
    private static final String lookupKey;
    
    static {
        // XOR-decodes the key with a rotating seven-value table
        final char[] chars = "".toCharArray();
        int index = 0;
        do {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 35;
                    break;
                case 1:
                    mask = 81;
                    break;
                case 2:
                    mask = 36;
                    break;
                case 3:
                    mask = 110;
                    break;
                case 4:
                    mask = 7;
                    break;
                case 5:
                    mask = 24;
                    break;
                default:
                    mask = 40;
                    break;
            }
            chars[index] = (char)(chars[index] ^ (6 ^ mask));
            ++index;
        } while (index < chars.length);
        lookupKey = new String(chars).intern();
    }
    
    public RainbowEntity(final World world, final double x, final double y, final double z, final boolean repeating) {
        super(world);
        this.setPositionAndRotation(x, y, z, 0.0f, 0.0f);
        this.phase = 2;
        this.seed = this.random.nextLong();
        this.lives = this.random.nextInt(3) + 1;
        this.repeating = repeating;
        final BlockPos2 blockPos2 = new BlockPos2(this);
        // Any failing check here skips only fire placement; the entity still exists and still
        // strikes.
        if (repeating || world.isClient || !world.getSettings().isEnabled(lookupKey)) {
            return;
        }
        if (world.getDifficulty() != Difficulty.NORMAL && world.getDifficulty() != Difficulty.HARD) {
            return;
        }
        if (!world.isAreaLoaded(blockPos2, 10)) {
            return;
        }
        // place the block at the strike point, then try four random neighbours
        if (world.getBlockState(blockPos2).getBehavior() == BlockBehavior.OPAQUE_SIMPLE && Blocks.FIRE.canPlaceAt(world, blockPos2)) {
            world.setBlockState(blockPos2, Blocks.FIRE.getDefaultState());
        }
        for (int i = 0; i < 4; ++i) {
            // Each axis offset is -1, 0 or +1, so candidates lie in the 3x3x3 cube around the
            // strike, centre included, and repeats are possible.
            final BlockPos2 blockPos2_2 = blockPos2.offset(this.random.nextInt(3) - 1, this.random.nextInt(3) - 1, this.random.nextInt(3) - 1);
            // A candidate failing either check is skipped, so fewer than four neighbour fires can
            // appear.
            if (world.getBlockState(blockPos2_2).getBehavior() == BlockBehavior.OPAQUE_SIMPLE && Blocks.FIRE.canPlaceAt(world, blockPos2_2)) {
                world.setBlockState(blockPos2_2, Blocks.FIRE.getDefaultState());
            }
        }
    }
    
    @Override
    public SoundCategory getSoundCategory() {
        return SoundCategory.EFFECTS;
    }
    
    @Override
    public void update() {
        super.update();
        // Only the first update sees phase 2: far sound at volume 10000 with pitch 0.8 to 1.0,
        // near sound at volume 2 with pitch 0.5 to 0.7.
        if (this.phase == 2) {
            this.world.playSound(null, this.posX, this.posY, this.posZ, SoundEvents.FAR_BLAST, SoundCategory.EFFECTS, 10000.0f, 0.8f + this.random.nextFloat() * 0.2f);
            this.world.playSound(null, this.posX, this.posY, this.posZ, SoundEvents.NEAR_BLAST, SoundCategory.EFFECTS, 2.0f, 0.5f + this.random.nextFloat() * 0.2f);
        }
        // From 2, phase reads 1, then 0, then -1 over three updates.
        --this.phase;
        if (this.phase < 0) {
            if (this.lives == 0) {
                this.setDead();
            }
            else if (this.phase < -this.random.nextInt(10)) {
                --this.lives;
                // Phase 1 lets this same update reach the strike block below, and the next update
                // gives it one more at 0.
                this.phase = 1;
                if (!this.repeating && !this.world.isClient) {
                    this.seed = this.random.nextLong();
                    final BlockPos2 blockPos2 = new BlockPos2(this);
                    // Same gates as the constructor but without the difficulty check, and only the
                    // entity's own block is tried.
                    if (this.world.getSettings().isEnabled(lookupKey) && this.world.isAreaLoaded(blockPos2, 10) && this.world.getBlockState(blockPos2).getBehavior() == BlockBehavior.OPAQUE_SIMPLE && Blocks.FIRE.canPlaceAt(this.world, blockPos2)) {
                        this.world.setBlockState(blockPos2, Blocks.FIRE.getDefaultState());
                    }
                }
            }
        }
        if (this.phase >= 0) {
            if (this.world.isClient) {
                // The client only sets the flash counter; entities are struck on the server.
                this.world.setFlashTicks(2);
            }
            else if (!this.repeating) {
                final double d = 3.0;
                // The box reaches 3 blocks out on each side and spans y - 3 to y + 9.
                final List list = this.world.getEntitiesExcept(this, new BoundingBox(this.posX - d, this.posY - d, this.posZ - d, this.posX + d, this.posY + 6.0 + d, this.posZ + d));
                for (int i = 0; i < list.size(); ++i) {
                    final Entity2 entity = (Entity2)list.get(i);
                    // Strikes run while phase is 1 and again at 0, so each flash calls onStruckBy
                    // twice on an entity that stays in the box.
                    entity.onStruckBy(this);
                }
            }
        }
    }
    
    @Override
    protected void onAdded() {
    }
    
    /**
     * Empty read and write leave phase, lives and seed out of saved data.
     */
    @Override
    protected void readAdditional(final NbtCompound tag) {
    }
    
    @Override
    protected void writeAdditional(final NbtCompound tag) {
    }
}
