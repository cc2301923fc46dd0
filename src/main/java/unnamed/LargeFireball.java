/*
 * A fireball that, on its first collision, damages any entity it hit, explodes with explosionPower
 * and is removed. The power is saved with the entity and restored when it is loaded.
 */
package unnamed;

/**
 * The big fireball a flying monster spits: where it hits it harms the entity it meets and bursts
 * with the blast strength it was given.
 */
public class LargeFireball extends PhysicsEntity {
    private static final String POWER_KEY = "explosionPower";
    /** The strength of its blast. */
    public int explosionPower = 1;

    public LargeFireball(World world) {
        super(world);
    }

    public LargeFireball(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
        super(world, x, y, z, accelX, accelY, accelZ);
    }

    public LargeFireball(World world, Entity owner, double accelX, double accelY, double accelZ) {
        super(world, owner, accelX, accelY, accelZ);
    }

    public static void registerFixes(Registry2 registry) {
        PhysicsEntity.log(registry, "Fireball");
    }

    @Override
    protected void handleCollision(AiContext result) {
        // Does nothing where world.isRemote is set, so damage and the blast happen only where it
        // is false.
        if (this.world.isRemote) {
            return;
        }
        if (result.entityHit != null) {
            // Deals 6 damage, blamed on the fireball and its owner.
            result.entityHit.attackEntityFrom(DamageSource2.causeThrownDamage(this, this.owner), 6.0F);
        }
        // The int power becomes the blast size, so the default 1 gives 1.0F.
        this.world.createExplosion(null, this.posX, this.posY, this.posZ, (float) this.explosionPower, true);
        this.setDead();
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        super.writeEntityToNBT(tag);
        tag.putInt(POWER_KEY, this.explosionPower);
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        super.readEntityFromNBT(tag);
        // Without this key, explosionPower keeps its current value, which is 1 for a new fireball.
        if (tag.hasKey(POWER_KEY, 99)) {
            this.explosionPower = tag.getInt(POWER_KEY);
        }
    }
}
