/*
 * Extends the cooldown tracker so that each cooldown put or removed is also sent to the owning
 * player's connection as a packet holding the item and its count.
 */
package unnamed;

public class EventForwarder2 extends CooldownTracker
{
    private final Player3 owner;

    public EventForwarder2(Player3 owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    protected void onPut(Item item, int count)
    {
        super.onPut(item, count);
        this.owner.connection.send(new IndexedPosPacket(item, count));
    }

    @Override
    protected void onRemove(Item item)
    {
        super.onRemove(item);
        // A count of zero is sent on removal, so the packet for a removed cooldown uses the same
        // form as the one for a put.
        this.owner.connection.send(new IndexedPosPacket(item, 0));
    }
}
