/*
 * Resolves a controller from an inventory and a player, and gives its name.
 */
package unnamed;

public interface ResolverType extends BlockEntityRef
{
	AbstractController resolve(PlayerInventory inventory, EntityPlayer player);

	String getName();
}
