package unnamed;

/**
 * Maps a tag to a new tag using the world and an int value.
 */
public interface Transformer {
   CompoundTag2 transform(World4 world, CompoundTag2 tag, int value);
}
