/*
 * Smoke particle that rises from a small fixed upward speed with no gravity. It lives a fixed 16
 * ticks and grows to full size almost at once when drawn. It follows the same update and per-frame
 * rescaling pattern as the flame particle.
 */
package unnamed;

public class SmokeParticle extends Particle
    {
    float baseScale;

    protected SmokeParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
        {
        // The default multiplier doubles the flame particle's default size.
        this(world, x, y, z, xSpeed, ySpeed, zSpeed, 2.0F);
        }

    protected SmokeParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, float scaleMultiplier)
        {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        // Motion is whatever the base constructor left, cut to a hundredth, plus a fixed 0.1
        // upward push.
        this.motionX *= 0.009999999776482582D;
        this.motionY *= 0.009999999776482582D;
        this.motionZ *= 0.009999999776482582D;
        this.motionY += 0.1D;
        this.scale *= 0.75F;
        this.scale *= scaleMultiplier;
        this.baseScale = this.scale;
        this.maxAge = 16;
        this.setTextureIndex(80);
        }

    @Override
    public void renderParticle(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
        {
        // With maxAge 16, the factor reaches 1 after half a tick.
        float scaleFactor = ((float)this.age + partialTicks) / (float)this.maxAge * 32.0F;
        scaleFactor = MathUtil2.clampFloat(scaleFactor, 0.0F, 1.0F);
        this.scale = this.baseScale * scaleFactor;
        super.renderParticle(buffer, entity, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
        }

    /**
     * Called to update the particle's position/logic.
     */
    @Override
    public void onUpdate()
        {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;

        if (this.age++ >= this.maxAge)
            {
            this.setDead();
            }

        this.move(this.motionX, this.motionY, this.motionZ);

        // When the move left the height unchanged, horizontal speed is boosted by 1.1, so after
        // the 0.86 drag it keeps about 0.95 per tick.
        if (this.posY == this.prevPosY)
            {
            this.motionX *= 1.1D;
            this.motionZ *= 1.1D;
            }

        // There is no gravity term, so upward motion only decays.
        this.motionX *= 0.8600000143051147D;
        this.motionY *= 0.8600000143051147D;
        this.motionZ *= 0.8600000143051147D;

        if (this.collided)
            {
            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
            }
        }
    }
