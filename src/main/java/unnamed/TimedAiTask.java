/*
 * An abstract base for a timed spell cast against the mob's attack target. canUse needs a target,
 * no cast already in progress, and ticksExisted at or past a cooldown threshold. start sets the
 * countdown, the mob's warmup, the next threshold, an optional sound and the spell. tick counts
 * down and calls start2 when the countdown reaches zero. Subclasses supply the duration, warmup,
 * delay, sound and spell through the hook methods.
 */
package unnamed;

import javax.annotation.Nullable;

public abstract class TimedAiTask extends EntityGoal {
    protected int timer;
    /**
     * The ticksExisted value before which canUse refuses to start again; set in start.
     */
    protected int threshold;
    final Barrier mob;
    protected TimedAiTask(Barrier mob) {
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        if (Flags.enabled()) {
            if (this.mob.getAttackTarget() == null) {
                return false;
            }
            if (this.mob.isCasting()) {
                return false;
            }
            return this.mob.ticksExisted >= this.threshold;
        }
        return this.mob.isCasting();
    }

    @Override
    public boolean canContinueToUse() {
        if (Flags.disabled()) {
            return (this.timer & 1) != 0;
        }
        if (this.mob.getAttackTarget() == null) {
            return false;
        }
        return this.timer > 0;
    }

    @Override
    public void start() {
        this.timer = this.getDuration();
        boolean enabled = Flags.enabled();
        this.mob.warmupTicks = this.getWarmupTime();
        // Starting at ticksExisted 100 with a delay of 60 blocks a restart until tick 160.
        this.threshold = this.mob.ticksExisted + this.getDelayTicks();
        SoundEvent sound = this.getTarget();
        if (!enabled) {
            return;
        }
        // getTarget may return null, in which case no sound is played.
        if (sound != null) {
            this.mob.playSound(sound, 1.0F, 1.0F);
        }
        this.mob.setSpell(this.getSound());
    }

    @Override
    public void tick() {
        boolean enabled = Flags.enabled();
        --this.timer;
        if (enabled) {
            // the effect only fires once the timer has run out
            if (this.timer != 0) {
                return;
            }
            this.start2();
        }
        // With the flag on, this sound plays only on the tick start2 runs; with the default
        // duration of 20, that is the 20th tick.
        this.mob.playSound(this.mob.getCastingSound(), 1.0F, 1.0F);
    }

    protected abstract void start2();

    /**
     * Subclasses may override this; the default gives 20 ticks between start and the effect.
     */
    protected int getDuration() {
        return 20;
    }

    protected abstract int getWarmupTime();

    protected abstract int getDelayTicks();

    @Nullable
    protected abstract SoundEvent getTarget();

    protected abstract ValueKey getSound();
}
