/*
 * Declares an integer value plus a mapping from one compound to another.
 */
package unnamed;

public interface Transformer2 {
    int getValue();

    NbtCompound apply(NbtCompound compound);
}
