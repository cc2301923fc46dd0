package unnamed;

final class ProfileNameProvider implements NameProvider2 {
    @Override
    public String getName(ItemStack stack) {
        return BlockStateProvider.forItem(stack.getItem()).getName();
    }

}
