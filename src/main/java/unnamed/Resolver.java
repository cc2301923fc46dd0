package unnamed;

/**
 * Called by a full palette: grows the storage to the given bits per entry and gives back the
 * state's id in the new palette.
 */
public interface Resolver {
    /**
     * bits is the new width; the returned id holds only in the palette made by that growth.
     */
    int resolve(int bits, BlockState state);
}
