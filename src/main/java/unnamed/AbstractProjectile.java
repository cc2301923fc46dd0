package unnamed;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A thing thrown by hand: it flies on, slowed by the air and pulled down, and when its path meets a
 * block or an entity it hits it ({@link #onHit}). It keeps who threw it, whom it does not hit early on.
 */
public abstract class AbstractProjectile extends Entity2 implements IProjectile {
    /** Who threw it; null where nobody did. */
    @Nullable
    protected Entity shootingEntity;
    private int ticksInAir;

    public AbstractProjectile(World world) {
        super(world);
        this.setSize(0.25F, 0.25F);
    }

    public AbstractProjectile(World world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
    }

    /** Thrown by the entity, from just below its eyes. */
    public AbstractProjectile(World world, Entity shooter) {
        // The thrown thing starts 0.1 below the thrower's eyes.
        this(world, shooter.posX, shooter.posY + (double) shooter.getEyeHeight() - 0.1D, shooter.posZ);
        this.shootingEntity = shooter;
    }

    /** Registers the data fixes of thrown things; the kind is known by its name. */
    public static void addInformation(Registry2 registry, String name) {
        registry.registerWalker(DataFixTypes.ENTITY, new PathResolver(AbstractProjectile.class, new String[0]));
    }

    @Nullable
    public Entity getShooterEntity() {
        return this.shootingEntity;
    }

    /** The pull downward each tick. */
    protected float getGravityVelocity() {
        return 0.03F;
    }

    /** What happens where it hits. */
    protected abstract void onHit(AiContext result);

    /** Throws it the way the thrower faces, turned by the offset, at the speed and scatter; it takes on the thrower's motion. */
    public void shoot(Entity2 thrower, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
        // 0.017453292 turns degrees into radians. The pitch offset only tilts y. Yaw 0 and pitch 0
        // give (0, 0, 1).
        float x = -MathUtil2.sin(yaw * 0.017453292F) * MathUtil2.cos(pitch * 0.017453292F);
        float y = -MathUtil2.sin((pitch + pitchOffset) * 0.017453292F);
        float z = MathUtil2.cos(yaw * 0.017453292F) * MathUtil2.cos(pitch * 0.017453292F);
        this.shoot(x, y, z, velocity, inaccuracy);
        this.motionX += thrower.motionX;
        this.motionZ += thrower.motionZ;
        // The thrower's vertical motion is added only while it is off the ground.
        if (!thrower.onGround) {
            this.motionY += thrower.motionY;
        }
    }

    @Override
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        // The direction is normalised first, so velocity alone sets the speed. The scatter, a
        // Gaussian of 0.0075 × inaccuracy per axis, is added after that.
        double length = Math.sqrt(x * x + y * y + z * z);
        x = x / length + this.rand.nextGaussian() * 0.0075D * inaccuracy;
        y = y / length + this.rand.nextGaussian() * 0.0075D * inaccuracy;
        z = z / length + this.rand.nextGaussian() * 0.0075D * inaccuracy;
        this.motionX = x * velocity;
        this.motionY = y * velocity;
        this.motionZ = z * velocity;
        // 57.2957... turns radians back into degrees; the yaw comes from x and z alone.
        this.rotationYaw = (float) (Math.atan2(x, z) * 57.29577951308232D);
        this.rotationPitch = (float) (Math.atan2(y, Math.sqrt(x * x + z * z)) * 57.29577951308232D);
        // The previous rotation is set to match, so the first frame shows no turn from the old
        // facing.
        this.prevRotationYaw = this.rotationYaw;
        this.prevRotationPitch = this.rotationPitch;
    }

    /** Flies one tick: hits what the path meets first, then moves on with drag and gravity. */
    @Override
    public void tick() {
        super.tick();
        ++this.ticksInAir;
        Vec3 start = new Vec3(this.posX, this.posY, this.posZ);
        Vec3 end = new Vec3(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        AiContext hit = this.world.rayTraceBlocks(start, end);
        if (hit != null) {
            // A block hit shortens the path, so entities beyond the block are not struck.
            end = hit.hitVec;
        }
        Entity2 struck = null;
        double nearest = Double.MAX_VALUE;
        // Candidates are found in the box swept along this tick's motion, grown by 1.
        List<Entity2> near = this.world.getEntitiesExcept(this, this.getBoundingBox().expand(this.motionX, this.motionY, this.motionZ).grow(1.0D));
        for (Entity2 entity : near) {
            // The thrower cannot be struck in its first 5 ticks in the air, so the thing can leave
            // its hand.
            if (!entity.canBeCollidedWith() || entity == this.shootingEntity && this.ticksInAir < 5) {
                continue;
            }
            // Entity boxes are grown by 0.3 for the hit test only.
            AiContext meet = entity.getBoundingBox().grow(0.3D).calculateIntercept(start, end);
            if (meet != null && start.distanceTo(meet.hitVec) < nearest) {
                struck = entity;
                nearest = start.distanceTo(meet.hitVec);
            }
        }
        if (struck != null) {
            // An entity on the path wins over a block hit.
            hit = new AiContext(struck);
        }
        // Only the server runs the hit; the client moves on the same way.
        if (hit != null && !this.world.isRemote) {
            this.onHit(hit);
        }
        this.setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        // Drag is 0.8 in water and 0.99 in air, and gravity comes after it. A motionY of 1.0 in
        // air becomes 0.99 - 0.03 = 0.96.
        float drag = this.isWet() ? 0.8F : 0.99F;
        this.motionX *= drag;
        this.motionY *= drag;
        this.motionZ *= drag;
        if (!this.hasNoGravity()) {
            this.motionY -= this.getGravityVelocity();
        }
    }

    /** A state the server sent about the entity; thrown kinds with a show of their own override this. */
    public void handleEntityEvent(byte id) {
    }

    @Override
    public void handleStatus(byte status) {
        this.handleEntityEvent(status);
    }
}
