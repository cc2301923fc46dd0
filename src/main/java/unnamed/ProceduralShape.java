package unnamed;

/**
 * A bit of a block, as a mob running over the block throws up: drawn with the sprite of the block's
 * item for its kind, moving at the speed it is given.
 */
public class ProceduralShape extends TexturedParticle {
    public ProceduralShape(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, BlockState state) {
        // The sprite comes from the item of the state's block, picked by that block's metadata for
        // this state.
        super(world, x, y, z, xSpeed, ySpeed, zSpeed, Item.getItemFromBlock(state.getBlock()), state.getBlock().getMetaFromState(state));
    }

    /** The particle, ready to be added. */
    public Particle toParticle() {
        return this;
    }
}
