/*
 * Dimension provider for the END channel type, with a fixed sky: celestial angle 0, no sunrise
 * colour and a constant dark fog. initRenderer reads a compound stored under storageKey from the
 * world's END dimension data. On a server world it builds a SpawnerController from that compound.
 * onTick advances the controller, and onReset writes its state back under the same key.
 * initRenderer must run before onTick, onReset or getDataHelper, or dataHelper is still null and
 * the controller is skipped.
 */
package unnamed;

import javax.annotation.Nullable;

public class WorldDataHandler extends WorldProvider
{
    private SpawnerController dataHelper;
    private static final String storageKey;

    static
    {
        char[] chars = "".toCharArray();
        int index = 0;

        // the key is stored XOR-encoded and decoded once when the class loads
        do
        {
            int mask;

            // The mask cycles through seven values by index modulo 7. Each character is XORed with
            // 115 combined with that mask.
            switch (index % 7)
            {
                case 0:
                    mask = 69;
                    break;

                case 1:
                    mask = 20;
                    break;

                case 2:
                    mask = 93;
                    break;

                case 3:
                    mask = 101;
                    break;

                case 4:
                    mask = 51;
                    break;

                case 5:
                    mask = 74;
                    break;

                default:
                    mask = 117;
                    break;
            }

            chars[index] = (char)(chars[index] ^ (115 ^ mask));
            ++index;
        }
        while (index < chars.length);

        storageKey = new String(chars).intern();
    }

    @Override
    public void initRenderer()
    {
        this.renderer = new BlockFillFeature(Biomes.SKY);
        NbtCompound compoundnbt = this.world.getWorldInfo().getDimensionData(ChannelType.END);
        // Only a ServerWorld gets a controller. Other worlds leave dataHelper null, which onTick,
        // onReset and getDataHelper all allow for.
        this.dataHelper = this.world instanceof ServerWorld ? new SpawnerController((ServerWorld)this.world, compoundnbt.getCompoundTag(storageKey)) : null;
    }

    @Override
    public ChunkProvider createChunkProvider()
    {
        return new NoiseChunkGenerator(world, world.getWorldInfo().isMapFeaturesEnabled(), world.getSeed(), getSpawnPoint());
    }

    @Override
    public float getCelestialAngle(long worldTime, float partialTicks)
    {
        return 0.0F;
    }

    /**
     * Returns null: the sky gets no sunrise or sunset tint here.
     */
    @Override
    @Nullable
    public float[] getSunriseColor(float celestialAngle, float partialTicks)
    {
        return null;
    }

    @Override
    public Vec3 getFogColor(float celestialAngle, float partialTicks)
    {
        int i = 10518688;
        // The clamp keeps f7 in [0, 1]. An angle of 0 gives cos 1, so 2.5, clamped to 1.
        float f7 = MathUtil2.cos(celestialAngle * ((float)Math.PI * 2F)) * 2.0F + 0.5F;
        f7 = MathUtil2.clampFloat(f7, 0.0F, 1.0F);
        float f = 0.627451F;
        float f1 = 0.5019608F;
        float f2 = 0.627451F;
        // Each channel is scaled by f7 * 0 + 0.15, which is 0.15 at any angle. Red and blue become
        // about 0.0941 and green about 0.0753.
        f = f * (f7 * 0.0F + 0.15F);
        f1 = f1 * (f7 * 0.0F + 0.15F);
        f2 = f2 * (f7 * 0.0F + 0.15F);
        return new Vec3(f, f1, f2);
    }

    @Override
    public boolean hasGround()
    {
        return false;
    }

    @Override
    public boolean isSkyColored()
    {
        return false;
    }

    @Override
    public boolean isSurfaceWorld()
    {
        return false;
    }

    @Override
    public float getCloudHeight()
    {
        return 8.0F;
    }

    @Override
    public boolean hasBlockAt(int chunkX, int chunkZ)
    {
        // The column is sampled from y 0 upward through getGroundAboveSeaLevel. It counts as
        // having a block only if that ground's material blocks movement.
        return this.world.getGroundAboveSeaLevel(new BlockPos2(chunkX, 0, chunkZ)).getMaterial().blocksMovement();
    }

    @Override
    public BlockPos2 getSpawnPoint()
    {
        return new BlockPos2(100, 50, 0);
    }

    @Override
    public int getRespawnDimension()
    {
        return 50;
    }

    @Override
    public boolean shouldRenderChunk(int x, int z)
    {
        return false;
    }

    @Override
    public ChannelType createProvider()
    {
        return ChannelType.END;
    }

    @Override
    public void onReset()
    {
        // A new compound replaces the whole END dimension data, so with no controller the saved
        // value becomes an empty compound.
        NbtCompound compoundnbt = new NbtCompound();

        if (this.dataHelper != null)
        {
            compoundnbt.setTag(storageKey, this.dataHelper.writeNbt());
        }

        this.world.getWorldInfo().setDimensionData(ChannelType.END, compoundnbt);
    }

    @Override
    public void onTick()
    {
        // dataHelper is null on non-server worlds or before initRenderer has run, so there is
        // nothing to update.
        if (this.dataHelper != null)
        {
            this.dataHelper.update();
        }
    }

    @Nullable
    public SpawnerController getDataHelper()
    {
        return this.dataHelper;
    }
}
