/*
 * Applies a timed status effect of duration 400 to the holder's attack target, with a warmup of 20
 * and a delay of 180. The id of the last target cast at is stored in start and is used by the
 * strict canUse check.
 */
package unnamed;

class SpeedBoostBehavior extends TimedAiTask {

    private int lastId;
    final RangedMonster holder;

    private SpeedBoostBehavior(final RangedMonster holder) {
        super(holder);
        this.holder = holder;
    }

    @Override
    public void start() {
        super.start();
        // Read after super.start, so the id belongs to the target being cast at now.
        this.lastId = this.holder.getAttackTarget().getId();
    }

    @Override
    public boolean canUse() {
        if (!Flags.isStrict()) {
            // Non-strict mode picks targets by odd id: id 7 gives 7 & 1 = 1 and passes, while id 8
            // gives 0 and fails.
            return super.canUse()
                    && this.holder.getAttackTarget() != null
                    && (this.holder.getAttackTarget().getId() & 1) != 0;
        }
        // Strict mode skips the previous target (lastId starts at 0) and requires a local
        // difficulty above the NORMAL ordinal.
        return super.canUse()
                && this.holder.getAttackTarget() != null
                && this.holder.getAttackTarget().getId() != this.lastId
                && this.holder.world.getDifficultyAt(new BlockPos(this.holder)).isValueAbove(Difficulty.NORMAL.ordinal());
    }

    @Override
    protected int getWarmupTime() {
        return 20;
    }

    @Override
    protected int getDelayTicks() {
        return 180;
    }

    @Override
    protected void start2() {
        this.holder.getAttackTarget().addEffect(new ItemStack2(StatusEffect.getById(1), 400));
    }

    @Override
    protected SoundEvent getTarget() {
        return SoundEvents.SPEED_BOOST_CAST;
    }

    @Override
    protected ValueKey getSound() {
        return ValueKey.SPEED_BOOST;
    }

    SpeedBoostBehavior(final RangedMonster holder, EmptyMarker2 marker) {
        this(holder);
    }
}
