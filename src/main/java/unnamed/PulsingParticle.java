/*
 * A particle that fades in, moves with damping and dies after a random lifetime. The constructor
 * fixes its color, shrinks its scale and picks its lifetime. onUpdate moves it each tick and steps
 * it through three texture frames. renderParticle grows the drawn size from zero back up to the
 * stored scale early in its life.
 */
package unnamed;

public class PulsingParticle extends Particle
{

    /**
     * The scale after the 0.75 shrink; renderParticle rescales from this each frame, because it
     * overwrites scale itself.
     */
    private final float baseScale;
    /**
     * Set on the first collision and never cleared, so from then on the particle drifts upward and
     * damps vertically.
     */
    private boolean stopped;

    protected PulsingParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
    {
        super(world, x, y, z, xSpeed, ySpeed, zSpeed);
        motionX = xSpeed;
        motionY = ySpeed;
        motionZ = zSpeed;
        red = MathUtil2.randomFloat(rand, 0.7176471F, 0.8745098F);
        green = MathUtil2.randomFloat(rand, 0F, 0F);
        blue = MathUtil2.randomFloat(rand, 0.8235294F, 0.9764706F);
        scale *= 0.75F;
        baseScale = scale;
        // With nextFloat in [0,1) the divisor is 0.2 up to just under 1.0, so maxAge runs from 100
        // (r = 0) down to 20; for example r = 0.3 gives 20 / 0.44 = 45.
        maxAge = (int)(20D / ((double)rand.nextFloat() * 0.80000000000000004D + 0.20000000000000001D));
        stopped = false;
    }

    @Override
    public void onUpdate()
    {
        // Previous positions are saved before move, so the posY == prevPosY test below compares
        // against this tick's start.
        prevPosX = posX;
        boolean flag = Flags.isInactive();
        prevPosY = posY;
        prevPosZ = posZ;
        int age = this.age++;
        // When the flag is set, the particle only ages and, after its first tick, loses 4% of its
        // vertical speed; it neither moves nor dies here.
        if (flag)
        {
            if (age != 0)
            {
                motionY *= 0.95999997854232788D;
            }
            return;
        }
        if (age >= maxAge)
        {
            setDead();
            return;
        }
        // Because age < maxAge here, 3 * age / maxAge is 0 to 2, giving frames 5, 6 or 7; for
        // example maxAge 40 and age 20 give 60 / 40 + 5 = 6.
        setTextureIndex(3 * age / maxAge + 5);
        if (collided)
        {
            motionY = 0.0D;
            stopped = true;
        }
        if (stopped)
        {
            motionY += 0.002D;
        }
        move(motionX, motionY, motionZ);
        // speed up sideways while the vertical position does not change
        if (posY == prevPosY)
        {
            // Combined with the 0.96 damping below, sideways speed grows by 1.1 * 0.96 = 1.056 per
            // tick while the height stays unchanged.
            motionX *= 1.1000000000000001D;
            motionZ *= 1.1000000000000001D;
        }
        motionX *= 0.95999997854232788D;
        motionZ *= 0.95999997854232788D;
        if (stopped)
        {
            motionY *= 0.95999997854232788D;
        }
    }

    @Override
    public void renderParticle(BufferBuilder bufferbuilder, Entity2 entity, float partialTicks, float f1, float f2, float f3, float f4, float f5)
    {
        // The factor reaches 1 at age maxAge / 32; for example with maxAge 64 the particle is full
        // size after 2 ticks and smaller before.
        scale = baseScale * MathUtil2.clampFloat(((float)age + partialTicks) / (float)maxAge * 32F, 0F, 1F);
        super.renderParticle(bufferbuilder, entity, partialTicks, f1, f2, f3, f4, f5);
    }
}
