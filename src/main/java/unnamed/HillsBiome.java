/*
 * Creates a biome from properties and clears its creature spawns.
 */
package unnamed;

public class HillsBiome extends Biome
{
    public HillsBiome(StyleBuilder properties)
    {
        super(properties);
        this.creatureSpawns.clear();
    }
}
