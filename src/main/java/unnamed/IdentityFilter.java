package unnamed;

final class IdentityFilter implements ContainerStore {

	@Override
	public ItemStack apply(final BlockInfoSource source, final ItemStack stack) {
		return stack;
	}
}
