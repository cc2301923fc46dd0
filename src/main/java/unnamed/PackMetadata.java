package unnamed;

/**
 * One section of a resource pack's metadata, as its reader made it.
 */
public interface PackMetadata {
}
