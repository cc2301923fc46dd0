/*
 * Dispenses by returning the given stack unchanged, ignoring the source.
 */
package unnamed;

final class IdentityFilter implements ContainerStore {

	@Override
	public ItemStack dispense(final BlockInfoSource source, final ItemStack stack) {
		return stack;
	}
}
