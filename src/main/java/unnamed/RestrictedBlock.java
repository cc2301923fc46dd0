package unnamed;

/**
 * A second kind of block held back like {@link OperatorBlock}: only a player allowed to use operator blocks may break
 * or place it.
 */
public interface RestrictedBlock {
}
