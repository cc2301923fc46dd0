package unnamed;

/**
 * A block only a player allowed to use operator blocks may break or place (the client player controller's check).
 */
public interface OperatorBlock {
}
