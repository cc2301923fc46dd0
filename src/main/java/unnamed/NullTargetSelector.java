package unnamed;

/** A material that lies flat on another block: not solid, and it blocks no movement. */
public class NullTargetSelector extends BlockBehavior {
    public NullTargetSelector(ColorPalette color) {
        super(color);
    }

    @Override
    public boolean isSeeThrough() {
        return false;
    }

    @Override
    public boolean isSolidBlock() {
        return false;
    }

    @Override
    public boolean hasSideFaces() {
        return false;
    }
}
