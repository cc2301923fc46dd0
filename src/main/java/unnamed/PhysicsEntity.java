package unnamed;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A fireball: it flies straight on with no gravity, pushed each tick by its acceleration and slowed by
 * the air, leaves a trail, and when its path meets a block or an entity it hits it ({@link #handleCollision}).
 * A blow turns it back the way the hitter looks, and the hitter becomes its owner.
 */
public abstract class PhysicsEntity extends Entity2 {
    /** Who sent it; null where nobody did. */
    @Nullable
    public Entity owner;
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;
    private int ticksInAir;

    public PhysicsEntity(World world) {
        super(world);
        this.setSize(1.0F, 1.0F);
    }

    /**
     * The angles are the entity's own defaults. A zero acceleration leaves the push at zero.
     */
    public PhysicsEntity(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
        this(world);
        this.setLocationAndAngles(x, y, z, this.rotationYaw, this.rotationPitch);
        this.setAcceleration(accelX, accelY, accelZ);
    }

    /** Sent by the entity from where it stands, toward the given direction (scattered a little). */
    public PhysicsEntity(World world, Entity owner, double accelX, double accelY, double accelZ) {
        this(world);
        this.owner = owner;
        this.setLocationAndAngles(owner.posX, owner.posY, owner.posZ, owner.rotationYaw, owner.rotationPitch);
        this.motionX = 0.0D;
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
        // The scatter is absolute, not relative. Each axis gets Gaussian noise with a spread of
        // 0.4 before normalising, so a short input like (1, 0, 0) strays more than (10, 0, 0).
        accelX += this.rand.nextGaussian() * 0.4D;
        accelY += this.rand.nextGaussian() * 0.4D;
        accelZ += this.rand.nextGaussian() * 0.4D;
        this.setAcceleration(accelX, accelY, accelZ);
    }

    /** Registers the data fixes of fireballs; the kind is known by its name. */
    public static void log(Registry2 registry, String name) {
        registry.registerWalker(DataFixTypes.ENTITY, new PathResolver(PhysicsEntity.class, new String[0]));
    }

    /** Sets the push of each tick: a tenth of a block along the direction given. */
    private void setAcceleration(double x, double y, double z) {
        // Only the direction is kept; the length is always 0.1. For example, (3, 0, 4) has length
        // 5 and becomes (0.06, 0, 0.08). A zero vector returns early, which avoids dividing by
        // zero and leaves the old push in place.
        double length = Math.sqrt(x * x + y * y + z * z);
        if (length == 0.0D) {
            return;
        }
        this.accelerationX = x / length * 0.1D;
        this.accelerationY = y / length * 0.1D;
        this.accelerationZ = z / length * 0.1D;
    }

    /** What happens where it hits. */
    protected abstract void handleCollision(AiContext result);

    /** The particle of its trail. */
    protected ParticleType getParticleType() {
        return ParticleType.SMOKE_NORMAL;
    }

    /** Whether it burns as it flies. */
    protected boolean canRemove() {
        return true;
    }

    /** Whether a blow can meet it. */
    public boolean canCollide() {
        return true;
    }

    @Override
    public boolean canBeCollidedWith() {
        return this.canCollide();
    }

    /** A blow sends it back the way the hitter looks; the hitter becomes its owner. */
    public boolean canAttack(DamageSource2 source, float amount) {
        if (this.isInvulnerable(source)) {
            return false;
        }
        // Marked damaged before the hitter is checked, so a blow with no entity behind it still
        // counts as a hit, but it returns false and leaves the course unchanged.
        this.markDamaged();
        Entity2 hitter = source.getTrueSource();
        if (!(hitter instanceof Entity)) {
            return false;
        }
        Vec3 look = ((Entity) hitter).getLook(1.0F);
        this.motionX = look.x;
        this.motionY = look.y;
        this.motionZ = look.z;
        // The push follows the new course at a tenth of the look vector, and the flight continues
        // from the look vector as its speed.
        this.accelerationX = this.motionX * 0.1D;
        this.accelerationY = this.motionY * 0.1D;
        this.accelerationZ = this.motionZ * 0.1D;
        this.owner = (Entity) hitter;
        return true;
    }

    @Override
    public boolean attackEntityFrom(DamageSource2 source, float amount) {
        return this.canAttack(source, amount);
    }

    /** Flies one tick: hits what the path meets first, then moves on, pushed and slowed. */
    @Override
    public void tick() {
        // This check runs on the server only. The fireball dies when its owner is dead or its
        // block is unloaded. A null owner never kills it.
        if (!this.world.isRemote && (this.owner != null && this.owner.isDead || !this.world.isBlockLoaded(new BlockPos2(this)))) {
            this.setDead();
            return;
        }
        super.tick();
        if (this.canRemove()) {
            this.setFire(1);
        }
        ++this.ticksInAir;
        Vec3 start = new Vec3(this.posX, this.posY, this.posZ);
        Vec3 end = new Vec3(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        // A block hit cuts the path short, so entities behind the block are not searched along the
        // rest of it.
        AiContext hit = this.world.rayTraceBlocks(start, end);
        if (hit != null) {
            end = hit.hitVec;
        }
        Entity2 struck = null;
        double nearest = Double.MAX_VALUE;
        // The search box is the bounding box stretched along this tick's motion and grown by a
        // block.
        List<Entity2> near = this.world.getEntitiesExcept(this, this.getBoundingBox().expand(this.motionX, this.motionY, this.motionZ).grow(1.0D));
        for (Entity2 entity : near) {
            // The owner is skipped for the first 25 ticks in the air so a fresh shot cannot strike
            // its sender. After that the owner can be hit. The && binds before the ||.
            if (!entity.canBeCollidedWith() || entity.isEntityEqual(this.owner) && this.ticksInAir < 25) {
                continue;
            }
            // Entity boxes are widened by 0.3 on every side, so a near miss still counts. The
            // nearest intercept wins.
            AiContext meet = entity.getBoundingBox().grow(0.3D).calculateIntercept(start, end);
            if (meet != null && start.distanceTo(meet.hitVec) < nearest) {
                struck = entity;
                nearest = start.distanceTo(meet.hitVec);
            }
        }
        // An entity hit replaces the block hit. The entity search ends at the block, so any entity
        // found lies nearer.
        if (struck != null) {
            hit = new AiContext(struck);
        }
        if (hit != null) {
            this.handleCollision(hit);
            // If the hit killed it, it neither moves nor leaves a trail this tick.
            if (this.isDead) {
                return;
            }
        }
        this.setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        // With a push of 0.1, speed settles where v = (v + 0.1) × drag. That gives 0.1 × 0.95 /
        // 0.05 = 1.9 blocks per tick in air and 0.1 × 0.8 / 0.2 = 0.4 in water.
        float drag = this.isWet() ? 0.8F : 0.95F;
        this.motionX = (this.motionX + this.accelerationX) * drag;
        this.motionY = (this.motionY + this.accelerationY) * drag;
        this.motionZ = (this.motionZ + this.accelerationZ) * drag;
        // The trail particle appears half a block above its position and has no speed of its own.
        this.world.spawnParticle(this.getParticleType(), this.posX, this.posY + 0.5D, this.posZ, 0.0D, 0.0D, 0.0D);
    }

    @Override
    public float getBrightness() {
        return 1.0F;
    }
}
