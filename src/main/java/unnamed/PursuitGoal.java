/*
 * Decides each attack step for a melee chase goal by comparing the distance d with a reach of 4
 * plus the target's width, then attacking, warning or resetting the shared cooldown. It toggles
 * the controller's threatening state: it is cleared after a hit, in the out-of-range case and on
 * stop, and set while warning.
 */
package unnamed;

class PursuitGoal extends ChaseGoal {
    final EntityCreature controller;

    public PursuitGoal(EntityCreature controller) {
        super(controller, 1.25, true);
        this.controller = controller;
    }

    @Override
    protected void attack(Entity living, double d) {
        boolean lenient = Flags.isLenient();
        double e = this.getAttackReach(living);
        // In lenient mode the mob only threatens and warns, and never calls attackEntity.
        if (lenient) {
            this.controller.setThreatening(true);
            this.controller.warn();
            this.cooldown = 20;
        } else if (d <= e && this.cooldown <= 0) {
            this.cooldown = 20;
            this.mob.attackEntity(living);
            this.controller.setThreatening(false);
        } else if (d <= e * 2.0) {
            if (this.cooldown <= 0) {
                this.controller.setThreatening(false);
                this.cooldown = 20;
            }
            // Runs after the reset above, so right after a reset (cooldown 20) no warning is given
            // on this call.
            if (this.cooldown <= 10) {
                this.controller.setThreatening(true);
                this.controller.warn();
            }
        } else {
            this.cooldown = 20;
            this.controller.setThreatening(false);
        }
    }

    @Override
    public void stop() {
        this.controller.setThreatening(false);
        super.stop();
    }

    @Override
    protected double getAttackReach(Entity attackTarget) {
        return 4.0f + attackTarget.width;
    }
}
