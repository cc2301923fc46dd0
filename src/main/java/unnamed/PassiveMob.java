/*
 * Smoke-style particle that keeps the given velocity, is shrunk to 0.75 scale and lives 60 to 71
 * ticks, with drag 0.6. It is tinted from one of two random colour ranges.
 */
package unnamed;

public class PassiveMob extends SmokeParticle2
{
    public PassiveMob(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn)
    {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, 176, 8, -5.0E-2F);
        this.motionX = xSpeedIn;
        this.motionY = ySpeedIn;
        this.motionZ = zSpeedIn;
        this.scale *= 0.75F;
        this.maxAge = 60 + this.rand.nextInt(12);
        boolean flag = Flags.isDisabled();

        // Only when Flags.isDisabled() is false, a one-in-four roll picks red 0.6–0.8, green
        // 0.6–0.9 and blue 0–0.2. Otherwise red is 0.1–0.3, green 0.4–0.7 and blue 0–0.2.
        if (!flag && this.rand.nextInt(4) == 0)
        {
            float f = 0.6F + this.rand.nextFloat() * 0.2F;
            float f1 = 0.6F + this.rand.nextFloat() * 0.3F;
            float f2 = this.rand.nextFloat() * 0.2F;
            this.setColor(f, f1, f2);
        }
        else
        {
            do
            {
                float f3 = 0.1F + this.rand.nextFloat() * 0.2F;
                float f4 = 0.4F + this.rand.nextFloat() * 0.3F;
                float f5 = this.rand.nextFloat() * 0.2F;
                this.setColor(f3, f4, f5);
            }
            while (flag);
        }
        this.setDrag(0.6F);
    }
}
