/*
 * Lets an Entry mob walk to a nearby IgnitingMonster whose flash timer is running and switch its
 * flashing off. canUse picks the target. start rolls a moment in [0, 320) and halts the monster's
 * navigation. Each tick the mob looks at the monster; once the timer equals that moment, it walks
 * over at speed 0.5. Within two blocks it clears the flashing. Flags.isInverted and
 * Flags.isEnabled switch to alternate rules.
 */
package unnamed;

import java.util.List;

public class SeekTargetGoal extends Goal
{
    private final Entry owner;
    private IgnitingMonster target;
    private int cooldown;
    private boolean toggled;
    
    public SeekTargetGoal(final Entry entry) {
        this.owner = entry;
        this.setFlags(3);
    }
    
    @Override
    public boolean canUse() {
        final boolean b = Flags.isInverted();
        final int age = this.owner.getAge();
        if (b) {
            if (age == 0) {
                return false;
            }
        }
        else {
            // In normal mode only a mob with negative age can start, and only in daytime.
            if (age >= 0) {
                return false;
            }
            if (!this.owner.world.isDaytime()) {
                return false;
            }
        }
        // Search box is the mob's bounds grown 6 horizontally and 2 vertically.
        final List nearby = this.owner.world.getEntitiesWithin(IgnitingMonster.class, this.owner.getBoundingBox().grow(6.0, 2.0, 6.0));
        if (!b && nearby.isEmpty()) {
            return false;
        }
        for (final Object entry : nearby) {
            final IgnitingMonster monster = (IgnitingMonster)entry;
            if (b) {
                break;
            }
            // the first monster with a running flash timer becomes the target
            if (monster.getFlashTimer() > 0) {
                this.target = monster;
                break;
            }
        }
        return this.target != null;
    }
    
    @Override
    public boolean canContinueToUse() {
        final boolean c = Flags.isEnabled();
        final int flashTimer = this.target.getFlashTimer();
        if (!c) {
            // With the flag off, the goal continues only while the timer is odd, e.g. 7 continues
            // and 6 ends.
            return (flashTimer & 0x1) != 0x0;
        }
        return flashTimer > 0;
    }
    
    @Override
    public void start() {
        this.cooldown = this.owner.getRandom().nextInt(320);
        this.toggled = false;
        this.target.getNavigation().stop();
    }
    
    @Override
    public void stop() {
        this.target = null;
        this.owner.getNavigation().stop();
    }
    
    @Override
    public void tick() {
        final boolean c = Flags.isEnabled();
        this.owner.getLookControl().lookAt(this.target, 30.0f, 30.0f);
        final int flashTimer = this.target.getFlashTimer();
        final boolean reached;
        if (c) {
            // walk to the target once its timer hits the chosen moment
            if (flashTimer == this.cooldown) {
                this.owner.getNavigation().moveTo(this.target, 0.5);
                this.toggled = true;
            }
            if (!this.toggled) {
                return;
            }
            // 4.0 is 2 squared, so reaching means being within two blocks.
            reached = this.owner.distanceToSqr(this.target) < 4.0;
        }
        else {
            reached = flashTimer < 0;
        }
        if (!reached) {
            return;
        }
        this.target.setFlashing(false);
        this.owner.getNavigation().stop();
    }
}
