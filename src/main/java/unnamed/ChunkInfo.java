package unnamed;

/**
 * The store of saved structure templates of one world, handed to structure pieces as they load.
 */
public class ChunkInfo {
}
