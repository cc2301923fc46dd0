package unnamed;

/**
 * An item that only overrides some methods
 */
public class CategorizedItem extends ItemBase
{
	public CategorizedItem(String s)
	{
		super(s);
	}

	@Override
	public boolean isEnabled()
	{
		return true;
	}

	@Override
	public ItemCategory getCategory()
	{
		return ItemCategory.GENERAL;
	}
}
