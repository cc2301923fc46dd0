/*
 * Callable task whose result is the canonical name of the stored packet's runtime class, which is
 * null for anonymous or local classes.
 */
package unnamed;

class PacketClassNameTask implements CallableTask
{
    final Packet2 packetIn;
    final EventBus eventBus;

    PacketClassNameTask(EventBus eventBus, Packet2 packetIn)
    {
        this.eventBus = eventBus;
        this.packetIn = packetIn;
    }

    public String getPacketClassName() throws Exception
    {
        return this.packetIn.getClass().getCanonicalName();
    }

    @Override
    public Object call() throws Exception
    {
        return this.getPacketClassName();
    }
}
