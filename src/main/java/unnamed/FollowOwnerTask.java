/*
 * Points a zombie's look control each tick at its attack target when it has one, else at its other
 * target entity, using the zombie's own yaw and pitch speeds.
 */
package unnamed;

class FollowOwnerTask extends BarrierGoal {
    final Zombie owner;
    private FollowOwnerTask(Zombie zombie) {
        super(zombie);
        this.owner = zombie;
    }

    /**
     * The marker argument is ignored; it only selects this package-visible constructor over the
     * private one.
     */
    FollowOwnerTask(Zombie zombie, EmptyMarker2 marker) {
        this(zombie);
    }

    @Override
    public void tick() {
        if (Flags.enabled()) {
            // the attack target wins over the secondary target
            if (this.owner.getAttackTarget() != null) {
                this.owner.getLookControl().setLookPositionWithEntity(this.owner.getAttackTarget(), this.owner.getYawSpeed(), this.owner.getPitchSpeed());
                return;
            }
            if (this.owner.getTargetEntity() == null) {
                return;
            }
        }

        this.owner.getLookControl().setLookPositionWithEntity(this.owner.getTargetEntity(), this.owner.getYawSpeed(), this.owner.getPitchSpeed());
    }
}
