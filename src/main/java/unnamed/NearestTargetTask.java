package unnamed;

import java.util.List;

/**
 * Brings an animal that is ready to breed to the nearest other of its kind that is ready too; once
 * the two have stood together long enough they make a child, and both rest from breeding.
 */
public class NearestTargetTask extends Goal {
    /** Ticks the pair spends together before the child comes. */
    private static final int BREED_TICKS = 60;
    private final OwnableEntity animal;
    private final double moveSpeed;
    private OwnableEntity mate;
    private int ticks;

    public NearestTargetTask(OwnableEntity animal, double moveSpeed) {
        this.animal = animal;
        this.moveSpeed = moveSpeed;
        this.setFlags(3);
    }

    @Override
    public boolean canUse() {
        // The goal only runs while isCoolingDown() reports true for this animal. It also picks and
        // stores the mate that tick() and canContinueToUse() rely on.
        if (!this.animal.isCoolingDown()) {
            return false;
        }
        this.mate = this.findMate();
        return this.mate != null;
    }

    @Override
    public boolean canContinueToUse() {
        // mate is set here because canUse() only starts the goal with a mate found. Once ticks
        // reaches BREED_TICKS, the goal ends whether or not the two bred.
        return this.mate.isEntityAlive() && this.mate.isCoolingDown() && this.ticks < BREED_TICKS;
    }

    @Override
    public void stop() {
        this.mate = null;
        this.ticks = 0;
    }

    @Override
    public void tick() {
        // The look and path target are refreshed every tick, so the animal keeps following a mate
        // that moves.
        this.animal.getLookControl().setLookPositionWithEntity(this.mate, 10.0F, this.animal.getPitchSpeed());
        this.animal.getNavigator().tryMoveTo(this.mate, this.moveSpeed);
        // Breeding needs two things together: at least BREED_TICKS ticks spent on the pair, and a
        // squared distance under 9, which is 3 blocks. If the pair is still farther apart at tick
        // 60, canContinueToUse ends the goal and stop() resets the count.
        ++this.ticks;
        if (this.ticks >= BREED_TICKS && this.animal.getDistanceSq(this.mate) < 9.0D) {
            this.breed();
        }
    }

    /** The nearest other animal of its kind within eight blocks that it can pair with. */
    private OwnableEntity findMate() {
        // Only entities of this exact class are returned. The box is grown 8 blocks on each axis,
        // so its corners reach farther than 8. canPairWith decides which entities qualify,
        // including whether the animal itself does.
        List<? extends OwnableEntity> near = this.animal.world.getEntitiesWithinAABB(this.animal.getClass(), this.animal.getBoundingBox().grow(8.0D));
        OwnableEntity found = null;
        // Squared distances are compared, because they sort the same way as real distances without
        // a square root.
        double best = Double.MAX_VALUE;
        for (OwnableEntity other : near) {
            double distance = this.animal.getDistanceSq(other);
            if (this.animal.canPairWith(other) && distance < best) {
                found = other;
                best = distance;
            }
        }
        return found;
    }

    /** Makes the child where the animal stands, a day from grown; the parents rest a quarter day. */
    private void breed() {
        MobEntity child = this.animal.createChild(this.mate);
        // If no child is made, neither parent's age nor cooldown changes. The goal still ends,
        // because ticks has already reached the limit.
        if (child == null) {
            return;
        }
        // An age of 6000 ticks is a quarter of a 24000-tick day. The child starts at -24000 and is
        // grown when its age reaches 0.
        this.animal.setAge(6000);
        this.mate.setAge(6000);
        this.animal.resetCooldown();
        this.mate.resetCooldown();
        child.setAge(-24000);
        child.setLocationAndAngles(this.animal.posX, this.animal.posY, this.animal.posZ, 0.0F, 0.0F);
        this.animal.world.spawnEntity(child);
    }
}
