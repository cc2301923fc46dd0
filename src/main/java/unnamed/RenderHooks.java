package unnamed;

/**
 * The shader path's per-draw state that renderers hand on while a shader pack draws ({@link Log#isEnabled}): the id
 * of the entity being drawn, which the pack's entity programs read.
 */
public class RenderHooks {
    /**
     * One shared instance whose entity state is overwritten for each draw, so it holds only the
     * entity now being drawn.
     */
    public static final RenderHooks instance = new RenderHooks();
    public final EntityState entityState = new EntityState();

    /** The entity being drawn, by its id (0 for none). */
    public static class EntityState {
        public int entityId;

        public void setEntity(Entity2 entity) {
            // Takes the id at call time.
            this.entityId = entity.getEntityId();
        }

        public void setEntityId(int entityId) {
            this.entityId = entityId;
        }
    }
}
