package unnamed;

/**
 * The renderer of an entity whose own renderer is not in this build (the render context's fallback
 * for {@link Entity2}): its model and art are missing, so it draws nothing of its own.
 */
public class DefaultEntityRenderer extends ModelRenderBase<Entity2> {
    public DefaultEntityRenderer(RenderContext context) {
        super(context);
    }

    @Override
    protected NamespacedId getTexture(Entity2 entity) {
        // Null: there is no art for these entities.
        return null;
    }
}
