/*
 * Hands a packet to the main-thread executor while it is open. Otherwise it records an id taken
 * from the packet in the shared static cachedId.
 */
package unnamed;

public class IdCache
{
    public static int cachedId = Integer.MIN_VALUE;

    public static void trySend(Streamable packetIn, Handler processor, TaskExecutor mainThread) throws CheckedFailure
    {
        if (!mainThread.isClosed())
        {
            mainThread.submit(new PacketHandlingTask(packetIn, processor));
            // The throw ends the call before cacheFrom, so caching happens only when the executor
            // is closed.
            throw CheckedFailure.INSTANCE;
        }

        cacheFrom(packetIn);
    }

    protected static void cacheFrom(Streamable instance)
    {
        if (instance instanceof ServerDataPacket)
        {
            IdCache.cachedId = ((ServerDataPacket)instance).getEntityId();
        }
        else if (instance instanceof EntityData)
        {
            IdCache.cachedId = ((EntityData)instance).getTickCount();
        }
        else
        {
            // Integer.MIN_VALUE, also the initial value, marks packets that carry no id.
            IdCache.cachedId = Integer.MIN_VALUE;
        }
    }
}
