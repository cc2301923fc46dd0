/*
 * Small white spark particle that starts with a scaled-down, jittered copy of its given speed,
 * then drifts upward with drag each tick. It dies when the shared flag is off, when it is not
 * inside a SLAB_WOOD block, or when its lifetime runs out.
 */
package unnamed;

public class ParticleSpark extends Particle
{
    protected ParticleSpark(final World world,
                            final double x,
                            final double y,
                            final double z,
                            final double speedX,
                            final double speedY,
                            final double speedZ)
    {
        super(world, x, y, z, speedX, speedY, speedZ);
        this.red = 1.0F;
        this.green = 1.0F;
        this.blue = 1.0F;
        this.setTextureIndex(32);
        this.setSize(0.02F, 0.02F);
        this.scale *= this.rand.nextFloat() * 0.6F + 0.2F;
        // Each axis keeps a fifth of the given speed plus uniform noise within ±0.02; e.g. speedX
        // 1.0 gives motionX between about 0.18 and 0.22.
        this.motionX = speedX
                * 0.20000000298023224
                + (Math.random() * 2.0 - 1.0) * 0.019999999552965164;
        this.motionY = speedY
                * 0.20000000298023224
                + (Math.random() * 2.0 - 1.0) * 0.019999999552965164;
        this.motionZ = speedZ
                * 0.20000000298023224
                + (Math.random() * 2.0 - 1.0) * 0.019999999552965164;
        // Lifetime in ticks ranges from 8 to 40: a random draw of 0 gives 8/0.2 = 40, and one near
        // 1 gives about 8.
        this.maxAge = (int) (8.0 / (Math.random() * 0.8 + 0.2));
    }

    @Override
    public void onUpdate()
    {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;

        boolean flag = Flags.active();

        this.prevPosZ = this.posZ;

        this.motionY += 0.002;

        this.move(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.8500000238418579;
        this.motionY *= 0.8500000238418579;
        this.motionZ *= 0.8500000238418579;

        // Without the flag the particle expires at once
        if (!flag)
        {
            this.setDead();
            return;
        }

        if (this.world
                .getBlockState(new BlockPos2(
                        this.posX,
                        this.posY,
                        this.posZ
                ))
                .getBehavior() != BlockBehavior.SLAB_WOOD)
        {
            this.setDead();
        }

        // The post-decrement tests the old value, so with maxAge 8 the particle is killed on the
        // ninth update.
        if (this.maxAge-- <= 0)
        {
            this.setDead();
        }
    }
}
