/*
 * Target goal built with no target classes that, after the parent's interaction, makes the first
 * entity angry at the second when it is a ranged mob.
 */
package unnamed;

class AttackGoal2 extends NearbyTypeTargetGoal {

    public AttackGoal2(RangedMob entitycreature) {
        super(entitycreature, true, new Class[0]);
    }

    @Override
    protected void interactWith(MobBase entityA, Entity entityB) {
        super.interactWith(entityA, entityB);
        if (entityA instanceof RangedMob) {
            ((RangedMob) entityA).becomeAngryAt(entityB);
        }
    }
}
