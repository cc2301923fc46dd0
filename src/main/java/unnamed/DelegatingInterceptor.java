/*
 * Dispenses each stack by handing it, with this store, to a new ChargedProjectileSkill.
 */
package unnamed;

final class DelegatingInterceptor implements ContainerStore {
    @Override
    public ItemStack dispense(BlockInfoSource source, ItemStack stack) {
        return new ChargedProjectileSkill(this, stack).dispense(source, stack);
    }
}
