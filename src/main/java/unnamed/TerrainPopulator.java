/*
 * Surface builder for a MesaBiome. It runs the base surface pass, then calls generateBlocks with
 * 20, the default block, 32 and 80.
 */
package unnamed;

import java.util.Random;

class TerrainPopulator extends SurfaceBuilder
{
    final MesaBiome owner;

    private TerrainPopulator(MesaBiome owner)
    {
        this.owner = owner;
    }

    @Override
    protected void buildSurface(World worldIn, Random rand)
    {
        super.buildSurface(worldIn, rand);
        this.generateBlocks(worldIn, rand, 20, this.defaultBlock, 32, 80);
    }

    /**
     * Ignores its EmptyMarker4 argument and delegates to the private constructor.
     */
    TerrainPopulator(MesaBiome term1, EmptyMarker4 term2)
    {
        this(term1);
    }
}
