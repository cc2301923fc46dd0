/*
 * Finds the nearest target of a given class and makes it the mob's attack target. canUse passes a
 * random roll, then searches either the entities in a box or the world's attackable players,
 * filtering by the chained predicate. It stores the result in target2, and start hands that result
 * to the mob.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

public class NearestTargetGoal2 extends ChaseTargetGoal2 {

    protected final Class targetClass;
    private final int randomChance;
    protected final TargetSorter distanceComparator;
    protected final Predicate targetPredicate;
    /**
     * Set by canUse and read by start, so start depends on a successful canUse just before it.
     */
    protected Entity target2;


    public NearestTargetGoal2(MobBase entitycreature, Class targetclass, boolean flag) {
        this(entitycreature, targetclass, flag, false);
    }

    public NearestTargetGoal2(MobBase entitycreature, Class targetclass, boolean flag, boolean flag1) {
        // Uses a default chance of 10 and no extra predicate.
        this(entitycreature, targetclass, 10, flag, flag1, (Predicate) null);
    }

    public NearestTargetGoal2(MobBase entitycreature, Class targetclass, int i, boolean flag, boolean flag1, @Nullable Predicate predicate) {
        super(entitycreature, flag, flag1);
        this.targetClass = targetclass;
        this.randomChance = i;
        this.distanceComparator = new TargetSorter(entitycreature);
        this.setFlags(1);
        this.targetPredicate = new ChainedPredicate(this, predicate);
    }

    @Override
    public boolean canUse() {
        // With a chance of 10, only a roll of 0 out of 0 to 9 continues, so about one call in ten
        // searches; a chance of 0 or less skips the roll.
        if (this.randomChance > 0 && this.navigator.getRNG().nextInt(this.randomChance) != 0) {
            return false;
        }

        // Players are looked up through the world's player search, other classes by scanning the search area
        if (!EntityPlayer.class.isAssignableFrom(this.targetClass)) {
            // For a target distance of 16, the box grows 16 along x and z but only 4 along y.
            List list = this.navigator.world.getEntitiesWithinAABB(this.targetClass, this.createSearchArea(this.getTargetDistance()), this.targetPredicate);
            if (list.isEmpty()) {
                return false;
            }

            // After sorting, the first element is the one the distance sorter orders first.
            Collections.sort(list, this.distanceComparator);
            this.target2 = (Entity) list.get(0);
            return true;
        }

        // Searches from the mob's eye height and passes the target distance for both distance
        // arguments.
        this.target2 = this.navigator.world.getNearestAttackablePlayer(this.navigator.posX, this.navigator.posY + this.navigator.getEyeHeight(), this.navigator.posZ, this.getTargetDistance(), this.getTargetDistance(), new ScoreFunction(this), this.targetPredicate);
        return this.target2 != null;
    }

    protected BoundingBox createSearchArea(double targetDistance) {
        return this.navigator.getEntityBoundingBox().grow(targetDistance, 4.0D, targetDistance);
    }

    @Override
    public void start() {
        this.navigator.setAttackTarget(this.target2);
        super.start();
    }
}
