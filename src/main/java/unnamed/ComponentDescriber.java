package unnamed;

final class ComponentDescriber implements DisplayNameSource {

    @Override
    public String getName(ItemStack input) {
        return BlockEntity.fromItem(input.getItem()).getName();
    }
}
