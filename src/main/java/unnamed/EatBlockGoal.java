/*
 * Lets a sheep occasionally stop and eat. canUse rolls a random chance and looks for a matching
 * berry bush at the sheep's position or grass one block below. start sets a 40-tick cooldown,
 * broadcasts entity event 10 and clears the path, and each tick counts the cooldown down. When it
 * reaches 4 the food is consumed and the sheep's eatGrass is called, with the world change gated
 * by a game rule. The goal runs while canContinueToUse holds, and stop resets the cooldown to 0.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.Random;

public class EatBlockGoal extends Goal {
    /**
     * Matches berry bush states whose AGE equals Identity.DEFAULT; built once in the static block
     * and shared by canUse and tick.
     */
    private static final Predicate targetFilter;
    /**
     * The entity that does the eating.
     */
    private final EntitySheep entity;
    /**
     * A reference to the World instance.
     */
    private final World navigator;
    /**
     *
     * The cooldown in ticks until the next eat event.
     *
     */
    int cooldown;
    /**
     * Game rule name read in tick; when that rule is false the sheep still eats but the world is
     * left unchanged.
     */
    private static final String stringKey;

    static {
        // game rule key, stored encoded
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 6;
                    break;
                case 2:
                    key = 85;
                    break;
                case 3:
                    key = 31;
                    break;
                case 4:
                    key = 86;
                    break;
                case 5:
                    key = 82;
                    break;
                default:
                    key = 108;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (98 ^ key));
            index++;
        } while (index < chars.length);
        stringKey = new String(chars).intern();
        targetFilter = PropertyMatcher.create(Blocks.BERRY_BUSH).addCondition(BerryBushBlock.AGE, Predicates.equalTo(Identity.DEFAULT));
    }

    public EatBlockGoal(EntitySheep entity) {
        this.entity = entity;
        this.navigator = entity.world;
        setFlags(7);
    }

    @Override
    public boolean canUse() {
        final boolean active = Flags.isDisabled();
        Random randomInt = entity.getRandom();
        int bound = entity.isChild() ? 1 : 0;
        if (!active) {
            // Children roll against 50 and adults against 1000, so only a roll of 0 (a 1 in 50 or
            // 1 in 1000 chance per call) lets the block checks run.
            bound = bound != 0 ? 50 : 1000;
        }
        int roll = randomInt.nextInt(bound);
        if (active) {
            return (roll & 1) != 0;
        }
        if (roll != 0) {
            return false;
        }
        // Built from the entity's coordinates; the bush must be at this position, grass one block
        // below it.
        BlockPos2 blockpos = new BlockPos2(entity.posX, entity.posY, entity.posZ);
        if (targetFilter.apply(navigator.getBlockState(blockpos))) {
            return true;
        }
        return navigator.getBlockState(blockpos.down()).getBlock() == Blocks.GRASS;
    }

    @Override
    public void start() {
        // Tick does the eating when this drops to 4, that is on the 36th tick after start.
        this.cooldown = 40;
        this.navigator.broadcastEntityEvent(this.entity, (byte)10);
        // Clearing the path keeps the sheep in place while it eats.
        this.entity.getNavigator().clearPath();
    }

    @Override
    public void stop() {
        this.cooldown = 0;
    }

    @Override
    public boolean canContinueToUse() {
        final boolean enabled = Flags.isEnabled();
        if (!enabled) {
            return (cooldown & 1) != 0;
        }
        return cooldown > 0;
    }

    public int getCooldown() {
        return this.cooldown;
    }

    @Override
    public void tick() {
        // Clamped at 0, so ticks after the count ends leave it at 0 rather than negative.
        this.cooldown = Math.max(0, this.cooldown - 1);
        if (this.cooldown == 4) {
            BlockPos2 blockpos = new BlockPos2(this.entity.posX, this.entity.posY, this.entity.posZ);

            if (targetFilter.apply(this.navigator.getBlockState(blockpos))) {
                if (this.navigator.getGameRules().getBoolean(stringKey)) {
                    // The bush is removed only when the game rule is on, with false passed to
                    // destroyBlock.
                    this.navigator.destroyBlock(blockpos, false);
                }
                this.entity.eatGrass();
                // Returning here means grass below is not also eaten in the same tick.
                return;
            }

            BlockPos2 blockpos1 = blockpos.down();

            if (this.navigator.getBlockState(blockpos1).getBlock() == Blocks.GRASS) {
                if (this.navigator.getGameRules().getBoolean(stringKey)) {
                    this.navigator.playEvent(2001, blockpos1, Block.fromBlock(Blocks.GRASS));
                    // Grass turns to dirt with flag 2 after event 2001 is played there; eatGrass
                    // runs whether or not the rule allowed the change.
                    this.navigator.setBlockState(blockpos1, Blocks.DIRT.getDefaultState(), 2);
                }
                this.entity.eatGrass();
            }
        }
    }
}
