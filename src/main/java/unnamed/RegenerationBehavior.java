/*
 * Casts a timed regeneration effect of duration 1200 on the holder itself, after a warmup of 20
 * and with a delay of 340 that TimedAiTask uses.
 */
package unnamed;

import javax.annotation.Nullable;

class RegenerationBehavior extends TimedAiTask {
    final RangedMonster holder;

    private RegenerationBehavior(final RangedMonster holder) {
        super(holder);
        this.holder = holder;
    }

    @Override
    public boolean canUse() {
        // Outside lenient mode the cast is skipped while the holder already has regeneration,
        // while lenient mode may recast over an active effect.
        return Flags.isLenient()
                ? super.canUse()
                : super.canUse()
                    && !this.holder.hasEffect(Tier.REGENERATION);
    }

    @Override
    protected int getWarmupTime() {
        return 20;
    }

    @Override
    protected int getDelayTicks() {
        return 340;
    }

    @Override
    protected void start2() {
        this.holder.addEffect(new ItemStack2(Tier.REGENERATION, 1200));
    }

    @Nullable
    @Override
    protected SoundEvent getTarget() {
        return SoundEvents.REGENERATION_CAST;
    }

    @Override
    protected ValueKey getSound() {
        return ValueKey.REGENERATION;
    }

    /**
     * Only delegates to the private constructor; the marker is unused.
     */
    RegenerationBehavior(final RangedMonster holder, EmptyMarker2 marker) {
        this(holder);
    }
}
