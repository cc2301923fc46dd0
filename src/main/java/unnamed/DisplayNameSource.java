package unnamed;

public interface DisplayNameSource
{
	String getName(ItemStack stack);
}
