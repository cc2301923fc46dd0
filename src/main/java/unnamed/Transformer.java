package unnamed;

/**
 * Maps a tag of the given data kind, saved at the given version, to its upgraded tag.
 */
public interface Transformer {
   NbtCompound transform(DataFixTypes type, NbtCompound tag, int value);
}
