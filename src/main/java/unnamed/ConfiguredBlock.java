package unnamed;

/** A block laid along one of the three axes, like a log; a quarter turn swaps x and z. */
public abstract class ConfiguredBlock extends Block {
    public static final NamedEnumLookup<Axis> AXIS = PropertyEnum.create("axis", Axis.class);

    protected ConfiguredBlock(BlockBehavior material) {
        super(material);
    }

    protected ConfiguredBlock(BlockBehavior material, ColorPalette mapColor) {
        super(material, mapColor);
    }

    @Override
    public BlockState withRotation(BlockState state, Rotation rotation) {
        // Only quarter turns change the axis; a half turn leaves a horizontal axis as it is.
        if ((rotation == Rotation.CLOCKWISE_90 || rotation == Rotation.COUNTERCLOCKWISE_90)
                && state.getProperties().containsKey(AXIS)) {
            Axis axis = state.getValue(AXIS);
            // A Y axis stays Y under any turn about y.
            if (axis != Axis.Y) {
                return state.withProperty(AXIS, axis == Axis.X ? Axis.Z : Axis.X);
            }
        }
        return super.withRotation(state, rotation);
    }
}
