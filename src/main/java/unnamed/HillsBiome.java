package unnamed;

public class HillsBiome extends Biome
{
    public HillsBiome(BiomeProperties properties)
    {
        super(properties);
        this.creatureSpawns.clear();
    }
}
