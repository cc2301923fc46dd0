package unnamed;

/**
 * Is told each time the resources are loaded, with the manager to read them from.
 */
public interface Packet3 {
    void accept(Finder2 resourceManager);
}
