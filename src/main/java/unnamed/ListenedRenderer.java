/*
 * Renders entities with one fixed texture plus an outline layer added at construction. The
 * entity-level lookup casts to AvoidingMob, so it expects that type.
 */
package unnamed;

public class ListenedRenderer extends LayerRendererBase {
    private static final NamespacedId texture = new NamespacedId("");

    public ListenedRenderer(RenderContext context) {
        super(context);
        addLayer(new OutlineRenderer2(this));
    }

    protected NamespacedId getTexture(AvoidingMob player) {
        return ListenedRenderer.texture;
    }

    protected NamespacedId getTextureFromEntity(Entity3 entity) {
        return this.getTexture((AvoidingMob) entity);
    }
}
