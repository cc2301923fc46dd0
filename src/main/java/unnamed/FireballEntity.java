package unnamed;

import javax.annotation.Nullable;

/**
 * The fireball that a {@link FlyingMonster} spits: it speeds along its heading and bursts on the
 * first block or entity it meets, hurting what it hit and blowing up with the shooter's power. A
 * hit from a player turns it back the way the player looks.
 */
public class FireballEntity extends Entity2 {
    @Nullable
    public Entity shootingEntity;
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;
    /** How strong its burst is. */
    public int explosionPower = 1;

    public FireballEntity(World world) {
        super(world);
        this.setSize(1.0F, 1.0F);
    }

    public FireballEntity(World world, Entity shooter, double dx, double dy, double dz) {
        this(world);
        this.shootingEntity = shooter;
        this.setLocationAndAngles(shooter.posX, shooter.posY, shooter.posZ, shooter.rotationYaw, shooter.rotationPitch);
        this.setHeading(dx, dy, dz);
    }

    /** Points its acceleration along the direction given, a tenth of a block a tick. */
    private void setHeading(double dx, double dy, double dz) {
        double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (length > 0.0D) {
            this.accelerationX = dx / length * 0.1D;
            this.accelerationY = dy / length * 0.1D;
            this.accelerationZ = dz / length * 0.1D;
        }
    }

    @Override
    public void tick() {
        super.tick();
        if (this.world == null || this.isDead) {
            return;
        }
        this.motionX = (this.motionX + this.accelerationX) * 0.95D;
        this.motionY = (this.motionY + this.accelerationY) * 0.95D;
        this.motionZ = (this.motionZ + this.accelerationZ) * 0.95D;
        this.setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        this.world.spawnParticle(ParticleType.SMOKE_NORMAL, this.posX, this.posY + 0.5D, this.posZ, 0.0D, 0.0D, 0.0D);
        for (Entity2 entity : this.world.getEntitiesExcept(this, this.getBoundingBox())) {
            if (entity != this.shootingEntity && entity.canBeCollidedWith()) {
                this.onImpact(entity);
                return;
            }
        }
        if (!this.world.isAirBlock(new BlockPos(this.posX, this.posY, this.posZ))) {
            this.onImpact(null);
        }
    }

    /** Bursts: hurts the entity it hit, if any, and blows up where it is. */
    protected void onImpact(@Nullable Entity2 hit) {
        if (!this.world.isRemote) {
            if (hit != null) {
                hit.attackEntityFrom(DamageSource.causeIndirectDamage(this, this.shootingEntity), 6.0F);
            }
            this.world.createExplosion(null, this.posX, this.posY, this.posZ, (float) this.explosionPower, true);
        }
        this.setDead();
    }

    @Override
    public boolean canBeCollidedWith() {
        return true;
    }

    /** A hit sends it back the way the hitter looks, and makes it the hitter's. */
    @Override
    public boolean attackEntityFrom(DamageSource2 source, float amount) {
        if (this.isInvulnerable(source) || !(source.getTrueSource() instanceof Entity)) {
            return false;
        }
        Entity hitter = (Entity) source.getTrueSource();
        Vec3 look = hitter.getLook(1.0F);
        this.motionX = look.x;
        this.motionY = look.y;
        this.motionZ = look.z;
        this.setHeading(look.x, look.y, look.z);
        this.shootingEntity = hitter;
        return true;
    }
}
