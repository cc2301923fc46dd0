package unnamed;

/**
 * Keeps a tamed animal sitting while its owner has told it to sit: on the ground, out of water,
 * and not while its owner, close by, is being hurt.
 */
public class TogglePauseTask extends Goal {
    private final TameableAnimal animal;
    private boolean enabled;

    public TogglePauseTask(TameableAnimal animal) {
        this.animal = animal;
        this.setFlags(5);
    }

    @Override
    public boolean canUse() {
        // An untamed animal, or one swimming or in the air, never sits, whatever the order.
        if (!this.animal.isTamed() || this.animal.isInWater() || !this.animal.onGround) {
            return false;
        }
        Entity owner = this.animal.getOwnerEntity();
        // With no owner entity found, it sits whatever the order.
        if (owner == null) {
            return true;
        }
        // The owner is within 12 blocks (144 is 12 squared) and was hit in the last 100 ticks.
        if (this.animal.getDistanceSq(owner) < 144.0D && owner.getLastAttacker() != null
                && owner.ticksExisted - owner.getLastAttackerTime() < 100) {
            return false;
        }
        return this.enabled;
    }

    @Override
    public void start() {
        // Clears the path so it does not walk on while sitting.
        this.animal.getNavigator().clearPath();
        this.animal.setSitting(true);
    }

    @Override
    public void stop() {
        this.animal.setSitting(false);
    }

    /** The owner's order: sit (true) or stand. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
