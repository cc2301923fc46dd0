package unnamed;

/** A counted statistic: known by its id, and read or shown through the handler it was made with. */
public class Descriptor {
    public final String id;
    protected final Packet2 reader;

    public Descriptor(String id, Packet2 reader) {
        this.id = id;
        this.reader = reader;
    }
}
