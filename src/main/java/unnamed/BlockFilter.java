package unnamed;

/** A criterion condition tested against a block, a position and a value (ListenerSet6 dispatches to it). */
interface BlockFilter extends SectionPos {
    /**
     * The three values are tested together; the implementation decides what data means.
     */
    boolean matches(Block block, Vec3 vec, int data);
}
