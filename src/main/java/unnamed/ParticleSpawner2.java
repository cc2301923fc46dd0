/*
 * An invisible particle that emits bursts of `particleType` particles around its owner entity.
 * Each `onUpdate` tries 16 random offsets and spawns only those inside the unit sphere. The
 * spawner removes itself after `maxSpawns` updates, 3 by default.
 */
package unnamed;

public class ParticleSpawner2 extends Particle
{
    private final Entity2 owner;
    private int spawnCount;
    private final int maxSpawns;
    private final ParticleType particleType;

    public ParticleSpawner2(World world, Entity2 owner, ParticleType particleType)
    {
        this(world, owner, particleType, 3);
    }

    public ParticleSpawner2(World world, Entity2 owner, ParticleType particleType, int maxSpawns)
    {
        // Starts at the owner's x and z at half its height, with the owner's velocity.
        super(world, owner.posX, owner.getBoundingBox().minY + (double)(owner.height / 2.0F), owner.posZ, owner.motionX, owner.motionY, owner.motionZ);
        this.owner = owner;
        this.maxSpawns = maxSpawns;
        this.particleType = particleType;
        // The fields must be set before this call because `onUpdate` reads them. This call makes
        // the first burst at creation, and that burst counts toward `maxSpawns`.
        this.onUpdate();
    }

    @Override
    public void renderParticle(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
    {
    }

    @Override
    public void onUpdate()
    {
        int flag = Flags.isDisabled() ? 1 : 0;

        for (int i = 0; i < 16; ++i)
        {
            // Each component is in [-1, 1).
            double dx = (double)(this.rand.nextFloat() * 2.0F - 1.0F);
            double dy = (double)(this.rand.nextFloat() * 2.0F - 1.0F);
            double dz = (double)(this.rand.nextFloat() * 2.0F - 1.0F);
            double distanceSq = dx * dx + dy * dy + dz * dz;
            double spawnX;
            if (flag != 0)
            {
                spawnX = distanceSq + 1.0D;
            }
            else
            {
                // only offsets inside the unit sphere spawn a particle
                if (distanceSq > 1.0D)
                {
                    continue;
                }

                // Offsets are scaled to a quarter of the owner's width; for a width of 0.6 and dx
                // = 1, this is 0.15 from `posX`.
                spawnX = owner.posX + dx * (double)owner.width / 4.0D;
            }

            // Vertical spread is a quarter of the height around the middle. The spawned velocity
            // is the offset itself plus 0.2 upward.
            double spawnY = owner.getBoundingBox().minY + (double)(owner.height / 2.0F) + dy * (double)owner.height / 4.0D;
            double spawnZ = owner.posZ + dz * (double)owner.width / 4.0D;
            world.spawnParticle(particleType, false, spawnX, spawnY, spawnZ, dx, dy + 0.2D, dz, new int[0]);
            if (flag != 0)
            {
                break;
            }
        }

        // Counted once per update, however many particles the burst produced.
        ++this.spawnCount;

        // With the default of 3, the constructor's update sets the count to 1, and the second tick
        // after it reaches 3 and kills the spawner. A `maxSpawns` of 1 or less dies right after
        // the constructor's burst.
        if (flag != 0 || this.spawnCount >= maxSpawns)
        {
            this.setDead();
        }
    }

    @Override
    public int getFXLayer()
    {
        return 3;
    }
}
