package unnamed;

/** A made creature that guards a place (drawn by the fallback renderer: its model is not in this build). */
public class SnowGolemEntity extends PassiveMob2 {
    public SnowGolemEntity(World world) {
        // Adds no behaviour of its own beyond PassiveMob2.
        super(world);
    }
}
