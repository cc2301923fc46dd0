package unnamed;

/** The plain blocks that a creature can hide in, each of which an infested block looks like. */
public enum InfestedVariant implements NamedValue {
    STONE("stone"),
    STONE_BRICK("stone_brick");

    private final String name;

    InfestedVariant(String name) {
        this.name = name;
    }

    /** The plain block that this kind looks like, and breaks back into. */
    public BlockState getModelState() {
        // Stone is the default, so any kind not named here looks like plain stone.
        switch (this) {
            case STONE_BRICK:
                return Blocks.STONE_BRICKS.getDefaultState();
            default:
                return Blocks.STONE.getDefaultState();
        }
    }

    /** The kind that looks like the state; stone where none does. */
    public static InfestedVariant fromState(BlockState state) {
        for (InfestedVariant variant : values()) {
            // Compared by identity: only the exact default state matches, and any other state
            // falls back to stone.
            if (variant.getModelState() == state) {
                return variant;
            }
        }
        return STONE;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
