package unnamed;

/**
 * The flying head a boss monster spits ({@link RenderingEntity} draws it): it harms what it meets
 * and bursts with a small blast. The alternate kind is drawn with its own texture.
 */
public class HeadEntity extends PhysicsEntity {
    /** Whether this is the alternate (stronger-looking) kind. */
    private boolean alternate;

    public HeadEntity(World world) {
        super(world);
    }

    public boolean isAlternate() {
        return this.alternate;
    }

    @Override
    protected void handleCollision(AiContext result) {
        // Only the server side deals the hit and the blast.
        if (this.world.isRemote) {
            return;
        }
        if (result.entityHit != null) {
            // 8 damage, counted as thrown by this head on behalf of its owner.
            result.entityHit.attackEntityFrom(DamageSource2.causeThrownDamage(this, this.owner), 8.0F);
        }
        // Bursts whether or not an entity was hit, then is removed.
        this.world.createExplosion(this, this.posX, this.posY, this.posZ, 1.0F, false);
        this.setDead();
    }
}
