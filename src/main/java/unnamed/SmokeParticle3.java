/*
 * Particle that starts with a random horizontal drift and one-fifth of the given vertical speed.
 * Each update it ages, rises by 0.004, moves, and is damped by 0.96, and its texture frame steps
 * from ticks+7 down to ticks. A shared static Random picks the start drift.
 */
package unnamed;

import java.util.Random;

public class SmokeParticle3 extends Particle
{
    private static final Random random = new Random();
    private int ticks;

    protected SmokeParticle3(World world, double posX, double posY, double posZ, double incX, double incY, double incZ)
    {
        // 0.5 - nextDouble() lies in (-0.5, 0.5], and the caller's horizontal speeds are replaced.
        super(world, posX, posY, posZ, 0.5D - random.nextDouble(), incY, 0.5D - random.nextDouble());
        boolean enabled = Flags.isEnabled();
        this.ticks = 128;
        this.motionY *= 0.20000000298023224D;

        // With the enabled flag, scale and maxAge stay as set by Particle, and the drift is not
        // reduced.
        if (enabled)
        {
            return;
        }

        // Only when the caller gave no horizontal speed is the random drift cut to a tenth.
        if (incX == 0.0D && incZ == 0.0D)
        {
            this.motionX *= 0.10000000149011612D;
            this.motionZ *= 0.10000000149011612D;
        }

        this.scale *= 0.75F;
        // The divisor lies in [0.2, 1.0), so maxAge runs from 8 up to 40.
        this.maxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
    }

    @Override
    public boolean isRemoved()
    {
        return true;
    }

    @Override
    public void onUpdate()
    {
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;

        // When disabled, the particle only ages and damps horizontally after its first tick,
        // without moving.
        if (Flags.isDisabled())
        {
            if (this.age++ != 0)
            {
                this.motionX *= 0.699999988079071D;
                this.motionZ *= 0.699999988079071D;
            }

            return;
        }

        if (this.age++ >= this.maxAge)
        {
            this.setDead();
        }

        // Integer math steps through 8 frames: with maxAge 16 and age 8, 7 - 64/16 = 3, giving
        // frame 131 for the default ticks of 128.
        this.setTextureIndex(this.ticks + (7 - this.age * 8 / this.maxAge));
        this.motionY += 0.004D;
        this.move(this.motionX, this.motionY, this.motionZ);

        // When the move left the height unchanged, horizontal speed is raised by 1.1 before the
        // 0.96 damping, which gives a net factor of about 1.056.
        if (this.posY == this.prevPosY)
        {
            this.motionX *= 1.1D;
            this.motionZ *= 1.1D;
        }

        this.motionX *= 0.9599999785423279D;
        this.motionY *= 0.9599999785423279D;
        this.motionZ *= 0.9599999785423279D;

        if (this.collided)
        {
            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
        }
    }

    public void setTicks(int ticksIn)
    {
        this.ticks = ticksIn;
    }
}
