package unnamed;

/**
 * The thrown snowball: it knocks what it hits without harm, except the fortress fire spirit
 * ({@link AngryMob}), which it hurts, and is gone on the first thing it meets.
 */
public class SprayingMob extends AbstractProjectile {

    public SprayingMob(World world) {
        super(world);
    }

    public SprayingMob(World world, double x, double y, double z) {
        super(world, x, y, z);
    }

    @Override
    protected void onHit(AiContext result) {
        if (result.target != null) {
            float damage = result.target instanceof AngryMob ? 3.0F : 0.0F;
            result.target.attackEntityFrom(DamageSource2.causeThrownDamage(this, this.getShooterEntity()), damage);
        }
        if (!this.world.isRemote) {
            this.world.broadcastEntityEvent(this, (byte) 3);
            this.setDead();
        }
    }
}
