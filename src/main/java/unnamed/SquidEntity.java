package unnamed;

/**
 * A swimming mob ({@link AbstractActor}, the water mobs' base: it runs short of air out of water):
 * while in water it drifts along the movement vector its wander goal picks, and turns its body to the way it swims.
 */
public class SquidEntity extends AbstractActor {
    public float squidPitch;
    public float prevSquidPitch;
    public float squidYaw;
    public float prevSquidYaw;
    public float squidRotation;
    public float prevSquidRotation;
    private float moveX;
    private float moveY;
    private float moveZ;

    public SquidEntity(World world) {
        super(world);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new RandomMotionGoal(this));
    }

    public void setMovementVector(float x, float y, float z) {
        this.moveX = x;
        this.moveY = y;
        this.moveZ = z;
    }

    public boolean hasMovementVector() {
        // An all-zero vector counts as none set.
        return this.moveX != 0.0F || this.moveY != 0.0F || this.moveZ != 0.0F;
    }

    @Override
    public void onUpdate() {
        // Saved before the update, so the prev fields hold last tick's angles.
        this.prevSquidPitch = this.squidPitch;
        this.prevSquidYaw = this.squidYaw;
        this.prevSquidRotation = this.squidRotation;
        super.onUpdate();
        if (this.inWater) {
            // In water the motion is set outright to the wander vector each tick; out of water it
            // is left to the base class.
            this.motionX = this.moveX;
            this.motionY = this.moveY;
            this.motionZ = this.moveZ;
            double horizontal = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
            // Eases a tenth of the gap toward the heading each tick; atan2 in radians is turned to
            // degrees and negated.
            this.rotationYaw += (-((float) Math.atan2(this.motionX, this.motionZ)) * (180.0F / (float) Math.PI) - this.rotationYaw) * 0.1F;
            // Straight up gives 0 degrees and level swimming gives -90.
            this.squidPitch += (-((float) Math.atan2(horizontal, this.motionY)) * (180.0F / (float) Math.PI) - this.squidPitch) * 0.1F;
            // Grows by 0.05 pi per tick in water, with no wrap; 40 ticks make a full 2 pi.
            this.squidRotation += (float) Math.PI * 0.05F;
        }
    }
}
