package unnamed;

/** A material that nothing collides with and that hides nothing behind it, such as a wire on the ground. */
public class SpecialBlockBehavior extends BlockBehavior {
    public SpecialBlockBehavior(ColorPalette color) {
        super(color);
    }

    @Override
    public boolean isSeeThrough() {
        return false;
    }

    @Override
    public boolean hasSideFaces() {
        return false;
    }

    @Override
    public boolean isSolidBlock() {
        return false;
    }
}
