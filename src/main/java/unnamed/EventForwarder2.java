package unnamed;

public class EventForwarder2 extends ExpiringCache
{
    private final Block owner;

    public EventForwarder2(Block owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    protected void onPut(Item item, int count)
    {
        super.onPut(item, count);
        this.owner.events.post(new ItemChangeEvent(item, count));
    }

    @Override
    protected void onRemove(Item item)
    {
        super.onRemove(item);
        this.owner.events.post(new ItemChangeEvent(item, 0));
    }
}
