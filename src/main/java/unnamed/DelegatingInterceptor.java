package unnamed;

final class DelegatingInterceptor implements ContainerStore {
    @Override
    public ItemStack handle(BlockInfoSource source, ItemStack stack) {
        return new ChargedProjectileSkill(this, stack).handle(source, stack);
    }
}
