package unnamed;

class ClassSlot
{
	public Class elementType;
	public final int slotIndex;
	public int pending;
	public int flags;
	
	public ClassSlot(Class elementType, int slotIndex, int flags)
	{
		this.elementType = elementType;
		this.slotIndex = slotIndex;
		this.flags = flags;
	}
	
	public boolean isFlagSet(int index)
	{
		if(Flags.isPrimary())
		{
			// an empty slot, or one still below its limit, counts as set
			return this.flags == 0 || pending < this.flags;
		}

		return (this.flags & 1) != 0;
	}

	public boolean isActive()
	{
		if(Flags.isSecondary())
			return (this.flags & 1) != 0;

		return this.flags == 0 || pending < this.flags;
	}
}
