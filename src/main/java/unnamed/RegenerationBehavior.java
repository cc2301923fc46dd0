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
        // Outside lenient mode, casting is skipped while regeneration is still active, so the
        // 1200-tick effect is not reapplied early.
        return Flags.isLenient()
                ? super.canUse()
                : super.canUse()
                    && !this.holder.hasEffect(MobEffects.REGENERATION);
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
    protected void castSpell() {
        this.holder.addEffect(new Effect(MobEffects.REGENERATION, 1200));
    }

    @Nullable
    @Override
    protected SoundEvent getTarget() {
        return SoundEvents.REGENERATION_CAST;
    }

    @Override
    protected Tag getSound() {
        return Tag.REGENERATION;
    }
}
