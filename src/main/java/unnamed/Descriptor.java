package unnamed;

/** A counted statistic of its own (a block's or an item's, {@link NamedHandle}): a {@link SortValue} made on demand, not registered. */
public class Descriptor extends SortValue {
    /**
     * Both arguments pass straight up to SortValue.
     */
    public Descriptor(String id, Packet2 reader) {
        super(id, reader);
    }
}
