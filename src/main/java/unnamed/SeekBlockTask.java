/*
 * Lets a mob, while idle, sometimes turn a block beside it into an infested block and vanish, or
 * otherwise fall back to the inherited move-to-target behaviour. A boolean game rule, whose name
 * is built once in the static initializer, gates the block behaviour. canUse picks a random side
 * and, if the block there can be infested, sets done2 and keeps the side in facing. start reads
 * both of these fields to find the same block again. canContinueToUse uses done2 to end the goal
 * at once after the mob is removed.
 */
package unnamed;

import java.util.Random;

class SeekBlockTask extends GoalMoveToTarget {
    /**
     * The side chosen in canUse; start reuses it to reach the same neighbouring block.
     */
    private Direction facing;
    /**
     * True when canUse claimed a block, telling start and canContinueToUse to skip the inherited
     * movement.
     */
    private boolean done2;
    /**
     * The name of the game rule read in canUse; assigned only by the static initializer.
     */
    private static final String targetName;

    static {
        // decoded once when the class is loaded
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int key = 99;
        boolean decodeNext = length <= 1;
        while (true) {
            if (decodeNext) {
                int mask;
                // The XOR mask cycles with the character position modulo 7 and is combined with
                // the fixed key.
                switch (index % 7) {
                    case 0:
                        mask = 1;
                        break;
                    case 1:
                        mask = 10;
                        break;
                    case 2:
                        mask = 57;
                        break;
                    case 3:
                        mask = 122;
                        break;
                    case 4:
                        mask = 92;
                        break;
                    case 5:
                        mask = 107;
                        break;
                    default:
                        mask = 102;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            }
            if (length <= index) {
                targetName = new String(chars).intern();
                break;
            }
            decodeNext = true;
        }
    }

    public SeekBlockTask(TargetingMob mob) {
        super(mob, 1.0D, 10);
        this.setFlags(1);
    }

    @Override
    public boolean canUse() {
        boolean enabled = Flags.enabled();
        if (enabled) {
            // With the flag on, the goal waits until the mob has no attack target and its current
            // path is finished.
            if (this.mob.getAttackTarget() != null) {
                return false;
            }
            if (!this.mob.getNavigator().isDone()) {
                return false;
            }
        }

        Random random = this.mob.getRandom();
        boolean ruleOn = this.mob.world.getGameRules().getBoolean(targetName);
        // With the flag off the rule value alone decides, and done2 keeps whatever value it last
        // had.
        if (!enabled) {
            return ruleOn;
        }

        // now and then try to claim the neighbouring block on a random side
        if (ruleOn && random.nextInt(10) == 0) {
            this.facing = Direction.random(random);
            // The probe point is half a block above the mob's position, moved one block toward the
            // chosen side.
            BlockPos2 blockPos2 = (new BlockPos2(this.mob.posX, this.mob.posY + 0.5D, this.mob.posZ)).offset(this.facing);
            BlockState blockState2 = this.mob.world.getBlockState(blockPos2);
            if (ServiceTypeW.canContain(blockState2)) {
                this.done2 = true;
                return true;
            }
        }

        // No block was claimed, so the inherited move-to-target check decides.
        this.done2 = false;
        return super.canUse();
    }

    @Override
    public boolean canContinueToUse() {
        if (!Flags.enabled()) {
            return this.done2;
        }
        // A claimed block means start has already removed the mob, so the goal ends immediately.
        if (this.done2) {
            return false;
        }
        return super.canContinueToUse();
    }

    @Override
    public void start() {
        boolean enabled = Flags.enabled();
        if (enabled && !this.done2) {
            super.start();
            return;
        }

        World world2 = this.mob.world;
        BlockPos2 blockPos2 = (new BlockPos2(this.mob.posX, this.mob.posY + 0.5D, this.mob.posZ)).offset(this.facing);
        BlockState blockState2 = world2.getBlockState(blockPos2);
        if (!enabled) {
            return;
        }

        // The block is checked again because it may have changed between canUse and start.
        if (!ServiceTypeW.canContain(blockState2)) {
            return;
        }

        // The new infested block takes its variant from the old block state, and then the mob
        // shows particles and is removed.
        world2.setBlockState(blockPos2, Blocks.INFESTED.getDefaultState().withProperty(ServiceTypeW.VARIANT, InfestedVariant.fromState(blockState2)), 3);
        this.mob.spawnExplosionParticle();
        this.mob.setDead();
    }
}
