/*
 * Plant slab block reporting itself double-height by returning true from isDouble.
 */
package unnamed;

public class DoubleHeightPlantBlock extends StoneSlabBlock
{

    @Override
    public boolean isDouble(){return true;}
}
