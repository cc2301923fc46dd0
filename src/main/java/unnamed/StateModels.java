package unnamed;

/**
 * Finds the baked model a block state is drawn with (the block model cache, {@link ObjectCache}).
 */
public interface StateModels
{
    ConfigValue lookup(BlockState state);
}
