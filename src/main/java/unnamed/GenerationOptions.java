/*
 * Holds mutable options for generation, including a mirror, a rotation, a chunk position, bounds,
 * a scale and an optional Random or seed. Setters return this so calls can be chained, and copy
 * makes a shallow copy that shares the same Random and other object fields. createRandom picks
 * where randomness comes from, and getSpawnPoint can derive its bounds from the chunk position on
 * demand.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class GenerationOptions
{
    private Mirror mode = Mirror.NONE;
    private Rotation profile = Rotation.NONE;
    private boolean structures;
    @Nullable
    private Block generator;
    @Nullable
    private ChunkPos surface;
    @Nullable
    private BlockBounds spawnPoint;
    /**
     * Enabled starts true and scale starts at 1, while structures starts false.
     */
    private boolean enabled = true;
    private float scale = 1.0F;
    @Nullable
    private Random random;
    @Nullable
    private Long seed;

    public GenerationOptions copy()
    {
        GenerationOptions tmp = new GenerationOptions();
        tmp.mode = mode;
        tmp.profile = profile;
        tmp.structures = structures;
        tmp.generator = generator;
        tmp.surface = surface;
        tmp.spawnPoint = spawnPoint;
        tmp.enabled = enabled;
        tmp.scale = scale;
        tmp.random = random;
        tmp.seed = seed;
        return tmp;
    }

    public GenerationOptions setMode(Mirror mode)
    {
        this.mode = mode;
        return this;
    }

    public GenerationOptions setProfile(Rotation profile)
    {
        this.profile = profile;
        return this;
    }

    public GenerationOptions setStructures(boolean structures)
    {
        this.structures = structures;
        return this;
    }

    public GenerationOptions setGenerator(Block generator)
    {
        this.generator = generator;
        return this;
    }

    public GenerationOptions setSurface(ChunkPos surface)
    {
        this.surface = surface;
        return this;
    }

    public GenerationOptions setSpawnPoint(BlockBounds spawnPoint)
    {
        this.spawnPoint = spawnPoint;
        return this;
    }

    public GenerationOptions setSeed(@Nullable Long seed)
    {
        this.seed = seed;
        return this;
    }

    public GenerationOptions setRandom(@Nullable Random random)
    {
        this.random = random;
        return this;
    }

    public GenerationOptions setScale(float scale)
    {
        this.scale = scale;
        return this;
    }

    public Mirror getMode()
    {
        return mode;
    }

    public GenerationOptions setEnabled(boolean enabled)
    {
        this.enabled = enabled;
        return this;
    }

    public Rotation getProfile()
    {
        return profile;
    }

    public Random createRandom(@Nullable BlockPos2 seedIn)
    {
        boolean bypassed = Flags.isBypassed();

        // Unless bypassed, a preset Random wins over seed and position and is returned as is, not
        // recreated.
        if (!bypassed)
        {
            if (random != null)
            {
                return random;
            }
        }

        // With no seed set, fall through to position or clock seeding.
        if (seed != null)
        {
            // A seed of 0 falls back to the clock, as if no fixed seed were set.
            if (seed == 0L) return new Random(System.currentTimeMillis());
            return new Random(seed);
        }

        if (seedIn == null)
        {
            return new Random(System.currentTimeMillis());
        }

        // seed derived from the position
        int i = seedIn.getX();
        int j = seedIn.getZ();
        // Mixes x and z with fixed multipliers and then xors the sum; the x terms and j*j are
        // multiplied in int and may wrap before widening. For x=1, z=0 the sum is 4987142 +
        // 5947611 = 10934753, which is then xored with the constant.
        return new Random(i * i * 4987142 + i * 5947611 + (long)(j * j) * 4392871L + j * 389711 ^ 0x3ad8025fL);
    }

    public float getScale()
    {
        return scale;
    }

    public boolean isStructures()
    {
        return structures;
    }

    @Nullable
    public Block getGenerator()
    {
        return generator;
    }

    @Nullable
    public BlockBounds getSpawnPoint()
    {
        // On the checked path, missing bounds are derived from surface and cached in spawnPoint
        // for later calls.
        if (Flags.isChecked())
        {
            if (spawnPoint != null)
            {
                return spawnPoint;
            }

            if (surface != null)
            {
                updateSpawnPoint();
                return spawnPoint;
            }
        }

        return spawnPoint;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    void updateSpawnPoint()
    {
        // Overwrites any existing bounds, and sets null when surface is null on the checked path.
        spawnPoint = spawnFor(surface);
    }

    @Nullable
    private BlockBounds spawnFor(@Nullable ChunkPos label)
    {
        if (Flags.isChecked())
        {
            if (label == null)
            {
                return null;
            }
        }

        // Chunk coordinates times 16 give the block origin, and the bounds cover 16 by 16 columns
        // from y 0 to 255; chunk (2, -1) gives x 32 to 47 and z -16 to -1.
        int j1 = label.x * 16;
        int k1 = label.z * 16;
        return new BlockBounds(j1, 0, k1, j1 + 16 - 1, 255, k1 + 16 - 1);
    }
}
