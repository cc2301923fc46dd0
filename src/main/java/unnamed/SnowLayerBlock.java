/*
 * Defines a layered block whose collision height comes from the parent's age property rather than
 * one of its own.
 */
package unnamed;

public class SnowLayerBlock extends PlantBlock2
{
    /**
     * Eight shapes rising 0.0625 per step, from 0.125 at index 0 to 0.5625 at index 7, so only
     * ages 0 to 7 are covered.
     */
    private static final BoundingBox[] LAYER_SHAPES = new BoundingBox[]
    {
        new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.125D, 1.0D),
        new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.1875D, 1.0D),
        new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.25D, 1.0D),
        new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.3125D, 1.0D),
        new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.375D, 1.0D),
        new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.4375D, 1.0D),
        new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D),
        new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 0.5625D, 1.0D)
    };

    @Override
    protected Item getItemRenderLayer()
    {
        // Both render-layer methods return the same item.
        return Items.SNOW_LAYER_ITEM;
    }

    @Override
    protected Item getBlockRenderLayer()
    {
        return Items.SNOW_LAYER_ITEM;
    }

    @Override
    public BoundingBox getBoundingBox(BlockState state, ItemInventory source, BlockPos2 pos)
    {
        return LAYER_SHAPES[state.getValue(this.getAgeProperty()).intValue()];
    }
}
