/*
 * Immutable record of an owning Session, an index, a Packet2 slot and a count. All are fixed in
 * the constructor and stored as given, including null.
 */
package unnamed;

public class ChatLine {

    private final int index;

    private final Packet2 slot;

    private final int count;

    private final Session owner;

    public ChatLine(Session owner, int index, Packet2 slot, int count) {
        this.owner = owner;
        this.slot = slot;
        this.index = index;
        this.count = count;
    }

    public Packet2 getSlot() {
        return slot;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    public Session getOwner() {
        return owner;
    }

}
