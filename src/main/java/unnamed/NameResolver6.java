package unnamed;

/**
 * Names an {@link ItemStack} from its metadata via {@link Mirror}.
 */
final class NameResolver6 implements NameProvider2 {

    @Override
    public String getName(ItemStack itemStack) {
        return Mirror.fromMetadata(itemStack.getMetadata()).getName();
    }

}
