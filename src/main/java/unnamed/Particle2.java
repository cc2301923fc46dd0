package unnamed;

/**
 * Particle that grows from nothing to its full size early in life, drifts with damping and is
 * pulled down toward a nearby player's feet.
 */
public class Particle2 extends Particle
{
    //float of initial particle size
    float initialSize;

    //creates the particle at the given position with the given velocity
    protected Particle2(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
    {
        //sets up particle object
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        //unused size factor
        float sizeFactor = 2.5F;
        //scales the initial motion by 0.1
        this.motionX *= 0.10000000149011612D;
        this.motionY *= 0.10000000149011612D;
        this.motionZ *= 0.10000000149011612D;
        //adds the given velocity
        this.motionX += xSpeed;
        this.motionY += ySpeed;
        this.motionZ += zSpeed;
        //random range from 0.7 to 1 for colors of particle
        float shade = 1.0F - (float)(Math.random() * 0.30000001192092896D);
        this.red = shade;
        this.green = shade;
        this.blue = shade;
        //multiplies the scale by 0.75
        this.scale *= 0.75F;
        //multiplies the scale by 2.5
        this.scale *= 2.5F;
        //remembers the scale as the initial size
        this.initialSize = this.scale;
        //random lifetime, then stretched by 2.5
        this.maxAge = (int)(8.0D / (Math.random() * 0.8D + 0.3D));
        // The base lifetime runs from 8/1.1 = 7 up to 8/0.3 = 26 ticks, so after the 2.5 stretch
        // maxAge falls between 17 and 66.
        this.maxAge = (int)((float)this.maxAge * 2.5F);
    }

    /**
     * Scale is recomputed on every frame from initialSize, so it never compounds across frames.
     */
    @Override
    public void renderParticle(BufferBuilder buffer, Entity2 entity, float partialicKTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
    {
        //progress of the particle's life, scaled by 32
        float progress = ((float)this.age + partialicKTicks) / (float)this.maxAge * 32.0F;
        //clamps the progress to between 0 and 1
        progress = MathUtil2.clampFloat(progress, 0.0F, 1.0F);
        // Because progress is multiplied by 32, full size is reached after 1/32 of maxAge; for
        // maxAge 32 that is one tick.
        this.scale = this.initialSize * progress;
        super.renderParticle(buffer, entity, partialicKTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
    }

    @Override
    public void onUpdate()
    {
        // Previous positions are saved before moving so rendering can interpolate between ticks.
        this.prevPosX = this.posX;
        int flag = Flags.isFlagA() ? 1 : 0;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;

        int textureIndex;
        if (flag != 0)
        {
            if (this.age++ >= this.maxAge)
            {
                this.setDead();
            }

            // With the flag set, the index counts down from 7 toward 0 as age nears maxAge; maxAge
            // must be non-zero here.
            textureIndex = 7 - this.age * 8 / this.maxAge;
        }
        else
        {
            textureIndex = this.age;
        }

        //repeats only while the flag is unset
        while (true)
        {
            this.setTextureIndex(textureIndex);
            this.move(this.motionX, this.motionY, this.motionZ);
            // Motion decays by about 4% each tick.
            this.motionX *= 0.9599999785423279D;
            this.motionY *= 0.9599999785423279D;
            this.motionZ *= 0.9599999785423279D;
            if (flag != 0)
            {
                break;
            }

            this.setDead();
            textureIndex = 7 - this.age * 8 / this.maxAge;
        }

        // Only players within 2 blocks are looked up; without one the pull is skipped.
        EntityPlayer player = this.world.getClosestPlayer(this.posX, this.posY, this.posZ, 2.0D, false);
        if (player != null)
        {
            BoundingBox box = player.getBoundingBox();
            if (this.posY > box.minY)
            {
                // Closes 20% of the gap to the player's feet each tick and blends 20% of the
                // player's vertical motion.
                this.posY += (box.minY - this.posY) * 0.2D;
                this.motionY += (player.motionY - this.motionY) * 0.2D;
                this.setPosition(this.posX, this.posY, this.posZ);
            }
        }

        if (this.collided)
        {
            // Horizontal motion is cut by 30% on any collision; vertical motion is left alone.
            this.motionX *= 0.699999988079071D;
            this.motionZ *= 0.699999988079071D;
        }
    }

}
