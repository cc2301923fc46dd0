package unnamed;

/**
 * Draws one kind of entity. The render context picks the renderer by the entity's class, asks it
 * whether the entity is in view, and then has it draw the entity at a position relative to the
 * camera.
 */
public abstract class ModelRenderBase<T extends Entity2> {
    protected final RenderContext context;
    /** Radius of the round shadow under the entity; 0 draws none. */
    protected float shadowSize;
    /** How dark the shadow is, from 0 to 1. */
    protected float shadowOpacity = 1.0F;
    /** While set, the entity is drawn as a flat outline in its outline colour. */
    protected boolean renderOutlines;

    protected ModelRenderBase(RenderContext context) {
        this.context = context;
    }

    public void setHitboxRendering(boolean renderOutlines) {
        this.renderOutlines = renderOutlines;
    }

    /** Whether the entity is near enough to the camera to be drawn and its render box can be seen by it (or it is drawn out of view too). */
    public boolean shouldRender(T entity, Frustum3 camera, double camX, double camY, double camZ) {
        // The range test comes first; entities with ignoreFrustum skip the view test.
        return entity.isInRangeToRender3d(camX, camY, camZ) && (entity.ignoreFrustum || camera.isVisible(entity.getRenderBoundingBox()));
    }

    /** Draws the entity; x, y and z are its position relative to the camera. */
    public void render(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
    }

    /** Draws what goes with the entity beside its model, after it; nothing unless a renderer adds it. */
    public void renderDecorations(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
    }

    /** Whether the renderer draws its entities a second time, after the others ({@link #renderLabel}). */
    public boolean isVisible() {
        return false;
    }

    /** The second drawing of the entity, for renderers that have one. */
    public void renderLabel(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
    }

    /** The texture the entity is drawn with, or null for none. */
    protected abstract NamespacedId getTexture(T entity);

    /** Binds the entity's texture; returns false when it has none. */
    protected boolean bindEntityTexture(T entity) {
        NamespacedId texture = this.getTexture(entity);
        // Nothing is bound on null, so whatever texture was bound before stays bound.
        if (texture == null) {
            return false;
        }
        this.bindTexture(texture);
        return true;
    }

    public void bindTexture(NamespacedId texture) {
        // The texture is bound through the render context's own context field.
        this.context.context.bindTexture(texture);
    }

    /** The colour of the entity's outline, as 0xRRGGBB; white. */
    protected int getOutlineColor(T entity) {
        return 16777215;
    }
}
