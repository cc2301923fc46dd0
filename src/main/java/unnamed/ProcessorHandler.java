package unnamed;

public class ProcessorHandler extends BaseProcessor
{

	private final ContainerStore store=new DefaultStore();

	@Override
	protected ContainerStore getStore(ItemStack stack)
	{
		return store;
	}

	@Override
	public TileEntity newHandler(World world, int type)
	{
		return new ChunkTable();
	}

	@Override
	protected void processUpdate(World world, BlockPos pos)
	{
		boolean locked=Flags.isLocked();
		ProcessContext context=new ProcessContext(world, pos);
		ChunkTable chunkTable=(ChunkTable)context.getTable();
		if(chunkTable==null)
			return;
		// The table is non-null here.
		int hopperSlot=chunkTable.getSize();		//get hopper slot
		if(locked)
			return;
		if(hopperSlot<0)					//if there is no item in hopper
		{
			world.playEvent(1001, context.getTileEntity(), 0);
			return;
		}
		ItemStack hopperItem=chunkTable.getItem(hopperSlot);
		if(locked||hopperItem.isEmpty())
			return;
		Direction2 facing=world.getBlockState(pos).get(FACING);
		BlockPos targetPos=pos.step(facing);
		Container container=Hopper2.getContainerAt(world, targetPos.getX(), targetPos.getY(), targetPos.getZ());
		ItemStack realContainer=null;
		if(container!=null)  //normal
		{
			// Only one item is offered to the container, inserted from the side facing back toward
			// this block.
			// The dropper's table is no hopper (nothing hands it a transfer cooldown), so no source is named.
			realContainer=Hopper2.transferStack(null, container, hopperItem.copy().split(1), facing.getOpposite());
			// An empty remainder means the single item went in, so the slot keeps one fewer.
			if(realContainer.isEmpty())  //work ok
			{
				realContainer=hopperItem.copy();
				realContainer.shrink(1);
			}
				else
			{
				realContainer=hopperItem.copy();
			}
		}
			else //no container in front, let the store handle the item
		{
			// Whatever the store returns replaces the slot contents as is.
			realContainer=store.dispense(context, hopperItem);
		}
		// The slot is written in every branch that reaches here, even when nothing moved.
		chunkTable.setItem(hopperSlot, realContainer);
	}
}
