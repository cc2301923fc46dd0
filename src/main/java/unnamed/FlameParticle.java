/*
 * Flame particle whose constructor sets a grey brightness, size and randomized life, then runs one
 * update at once; after that, onUpdate ages, moves, damps and tints it each tick, and
 * renderParticle rescales it from baseScale each frame.
 */
package unnamed;

public class FlameParticle extends Particle
    {
    /**
     * Full size after the multiplier; the drawn scale is recomputed from it each frame.
     */
    float baseScale;

    protected FlameParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
        {
        this(world, x, y, z, xSpeed, ySpeed, zSpeed, 1.0F);
        }

    protected FlameParticle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, float scaleMultiplier)
        {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        // Whatever motion the base constructor left is cut to a tenth before 0.4 of the requested
        // speed is added.
        this.motionX *= 0.10000000149011612D;
        this.motionY *= 0.10000000149011612D;
        this.motionZ *= 0.10000000149011612D;
        this.motionX += xSpeed * 0.4D;
        this.motionY += ySpeed * 0.4D;
        this.motionZ += zSpeed * 0.4D;
        float brightness = (float)(Math.random() * 0.30000001192092896D + 0.6000000238418579D);
        this.red = brightness;
        this.green = brightness;
        this.blue = brightness;
        this.scale *= 0.75F;
        this.scale *= scaleMultiplier;
        this.baseScale = this.scale;
        // The denominator lies in [0.6, 1.4), so life runs from 4 ticks (random near 1) to 10
        // (random 0), then scales with the multiplier.
        this.maxAge = (int)(6.0D / (Math.random() * 0.8D + 0.6D));
        this.maxAge = (int)((float)this.maxAge * scaleMultiplier);
        this.setTextureIndex(65);
        // Advances one tick at spawn, so age starts at 1 and the particle has already moved once.
        this.onUpdate();
        }

    @Override
    public void renderParticle(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
        {
        // Reaches full size once age plus partialTicks hits maxAge/32; with maxAge 8 that is a
        // quarter tick.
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

        // Compares the age before incrementing, and a particle marked dead still moves this tick.
        if (this.age++ >= this.maxAge)
            {
            this.setDead();
            }

        this.move(this.motionX, this.motionY, this.motionZ);
        // Red stays fixed while green fades more slowly than blue, so the colour drifts toward
        // yellow and orange.
        this.green = (float)((double)this.green * 0.96D);
        this.blue = (float)((double)this.blue * 0.9D);
        this.motionX *= 0.699999988079071D;
        this.motionY *= 0.699999988079071D;
        this.motionZ *= 0.699999988079071D;
        this.motionY -= 0.019999999552965164D;

        if (this.collided)
            {
            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
            }
        }

    }
