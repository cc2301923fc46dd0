/*
 * Declares a source that turns an item stack into a display name string.
 */
package unnamed;

public interface DisplayNameSource extends NameProvider2
{
	String getName(ItemStack stack);
}
