/*
 * An item stack built from a descriptor's value that also keeps the descriptor itself.
 */
package unnamed;

public class WrappedItemStack extends ItemStackBase {

    private final Descriptor container;

    public WrappedItemStack(Descriptor descriptor) {
        super(descriptor.value);
        this.container = descriptor;
    }
}
