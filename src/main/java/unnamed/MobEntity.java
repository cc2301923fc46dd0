package unnamed;

import javax.annotation.Nullable;

/**
 * A creature that grows up. Its age counts up toward zero while it is a child and down toward
 * zero while it rests after breeding; two of a kind make a child of their kind.
 */
public abstract class MobEntity extends MobBase {
    private int age;

    public MobEntity(World world) {
        super(world);
    }

    /** The child that this creature and its mate make; null when they make none. */
    @Nullable
    public abstract MobEntity createChild(MobEntity mate);

    /** The same as {@link #createChild}, under the name some kinds override. */
    @Nullable
    public MobEntity createOffspring(MobEntity mate) {
        return this.createChild(mate);
    }

    /** The same as {@link #createChild}, under the name some kinds override. */
    @Nullable
    public MobEntity getBreedOffspring(MobEntity mate) {
        return this.createChild(mate);
    }

    /** Below zero: ticks until it is grown; above zero: ticks until it may breed again. */
    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
        // The child flag follows the sign, so age 0 is grown and not resting.
        this.setChild(age < 0);
    }

    /**
     * Moves the age on by the seconds given (a child never past grown up); when fed by a player
     * (forced) it shows that it grew.
     */
    public void ageUp(int seconds, boolean forced) {
        // Seconds become ticks. A child stops at 0, so ageing never turns it into a resting adult:
        // age -100 plus 10 seconds (200 ticks) gives 0, not 100.
        int aged = this.age + seconds * 20;
        // An adult's positive age is not capped; ageing only lengthens its rest.
        if (this.age < 0 && aged > 0) {
            aged = 0;
        }
        this.setAge(aged);
        // The event is only broadcast when forced and the creature has a world.
        if (forced && this.world != null) {
            this.world.broadcastEntityEvent(this, (byte) 7);
        }
    }

    /** One tick of growing up, or of resting after breeding. */
    public void livingTick() {
        if (this.age < 0) {
            this.setAge(this.age + 1);
        } else if (this.age > 0) {
            this.setAge(this.age - 1);
        }
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // A dead creature stops ageing.
        if (!this.isDead) {
            this.livingTick();
        }
    }

    /** How much this creature likes to stand at pos; below zero it will not spawn there. */
    public float getPathWeight(BlockPos pos) {
        return 0.0F;
    }

    @Override
    public float getBrightness(BlockPos pos) {
        // The wander weight and the spawn weight are the same value, so overriding getPathWeight
        // changes both.
        return this.getPathWeight(pos);
    }

    /** Whether it may spawn where it stands: where it does not shun the ground. */
    public boolean canSpawn() {
        return this.getPathWeight(new BlockPos(this.posX, this.getBoundingBox().minY, this.posZ)) >= 0.0F;
    }
}
