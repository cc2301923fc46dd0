/*
 * Goal that lets a horse adopt its leader's target. It can run when the horse has a leader whose
 * target passes canUseTarget, and it then sets that target as the horse's attack target.
 */
package unnamed;

class TargetGoal2 extends ChaseTargetGoal2 {

    final Horse entity;


    public TargetGoal2(Horse horse, MobBase mob) {
        super(mob, false);
        this.entity = horse;
    }

    @Override
    public boolean canUse() {
        if (this.entity.leader == null) {
            return false;
        }

        if (this.entity.leader.getTarget() == null) {
            return false;
        }

        return this.canUseTarget(this.entity.leader.getTarget(), false);
    }

    @Override
    public void start() {
        // Reads the leader's target again, relying on canUse having just confirmed the leader and
        // target are non-null.
        this.entity.setAttackTarget(this.entity.leader.getTarget());
        super.start();
    }
}
