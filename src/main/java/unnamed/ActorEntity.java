package unnamed;

/** A mob that the render context names (drawn by the fallback renderer: its model is not in this build). */
public class ActorEntity extends Entity3 {
    /**
     * Only passes the world on and adds nothing of its own.
     */
    public ActorEntity(World world) {
        super(world);
    }
}
