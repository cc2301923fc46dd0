/*
 * Retaliation goal: when the mob was hurt by an entity it may target, it makes that attacker its
 * target. If continuous and the inverted flag is off, it also alerts nearby mobs of its class. The
 * last-hurt time is saved at start so one hit triggers the goal once.
 */
package unnamed;

import java.util.List;

public class NearbyTypeTargetGoal extends ChaseTargetGoal2
{
    private final boolean continuous;
    /**
     * Last-hurt time recorded by start(). canUse compares against it so the same hit cannot
     * restart the goal.
     */
    private int savedId;
    private final Class[] targetTypes;
    
    public NearbyTypeTargetGoal(final MobBase mobBase, final boolean b, final Class[] targetTypes) {
        super(mobBase, true);
        this.continuous = b;
        this.targetTypes = targetTypes;
        this.setFlags(1);
    }
    
    @Override
    public boolean canUse() {
        final int lastHurtTime = this.navigator.getLastHurtTime();
        final Entity attacker = this.navigator.getLastHurtBy();
        if (lastHurtTime == this.savedId || attacker == null) {
            return false;
        }
        return this.canUseTarget(attacker, false);
    }
    
    @Override
    public void start() {
        this.navigator.setTarget(this.navigator.getLastHurtBy());
        final boolean q = Flags.isInverted();
        this.target = this.navigator.getTarget();
        this.savedId = this.navigator.getLastHurtTime();
        this.timeLimit = 300;
        if (!q && this.continuous) {
            this.interactNearby();
        }
        super.start();
    }
    
    protected void interactNearby() {
        final boolean q = Flags.isInverted();
        final double followRange = this.getFollowRange();
        // Box one block wide at the mob's position, grown by the follow range horizontally and 10
        // vertically. For example, range 16 gives 33 by 21 by 33.
        final List b = this.navigator.world.getEntitiesWithin(this.navigator.getClass(), new BoundingBox(this.navigator.posX, this.navigator.posY, this.navigator.posZ, this.navigator.posX + 1.0, this.navigator.posY + 1.0, this.navigator.posZ + 1.0).grow(followRange, 10.0, followRange));
        for (final Object entry : b) {
            final MobBase mobBase = (MobBase)entry;
            // With the inverted flag set, the first listed mob gets the attacker and the scan ends
            // without the filters below.
            if (q) {
                this.interactWith(mobBase, this.navigator.getLastHurtBy());
                return;
            }
            // Skips this mob itself and any mob that already has a target.
            if (this.navigator == mobBase || mobBase.getTarget() != null) {
                continue;
            }
            // owned mobs only alert mobs of the same owner
            if (this.navigator instanceof OwnableEntity && ((OwnableEntity)this.navigator).getOwner() != ((OwnableEntity)mobBase).getOwner()) {
                continue;
            }
            if (mobBase.isOnSameTeam(this.navigator.getLastHurtBy())) {
                continue;
            }
            boolean b2 = false;
            // Mobs whose exact class is listed in targetTypes are not alerted. Subclasses do not
            // match because of the == comparison.
            for (final Class targetType : this.targetTypes) {
                if (mobBase.getClass() == targetType) {
                    b2 = true;
                    break;
                }
            }
            if (b2) {
                continue;
            }
            this.interactWith(mobBase, this.navigator.getLastHurtBy());
        }
    }
    
    protected void interactWith(final MobBase mobBase, final Entity entity) {
        mobBase.setTarget(entity);
    }
}
