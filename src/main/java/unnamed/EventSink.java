package unnamed;

/**
 * Receive events from the given item container, forward them to our client.
 */
public class EventSink implements ContainerListener {

	/**
	 * The underlying container sink.
	 */
	private final GameClient sink;

	/**
	 * Construct a new event sink.
	 * 
	 * @param sink the client sink
	 */
	public EventSink(GameClient sink) {
		this.sink = sink;
	}

	/** {@inheritDoc} */
	@Override
	public void updateInventory(AbstractController container, FilledList items) {
		// we do nothing upon receiving a 'complete update' event
	}

	/** {@inheritDoc} */
	@Override
	public void updateCustomInventory(AbstractController container, int index, ItemStack stack) {
		// The stack is sent for the given slot index through the client's controller. Only this
		// per-slot event is forwarded.
		sink.controller.sendCreativeSlot(stack, index);
	}

	/**
	 * Progress bar events are accepted and ignored.
	 */
	@Override
	public void updateProgressBar(AbstractController container, int key, int value) {
	}

	@Override
	public void sendProgressBarUpdate(AbstractController container, SelectionListAccess s)
	{
	}
}
