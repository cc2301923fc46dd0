package unnamed;

/**
 * Draws the skeleton kinds ({@link AvoidingMob}): a humanoid with its head, held items and worn
 * armour; each kind adds its own texture and layers.
 */
public abstract class LayerRendererBase extends LayeredLivingRenderer {
    public LayerRendererBase(RenderContext context) {
        // Each renderer gets a model of its own, built here.
        super(context, new PoseAnimatedModel(), 0.5F);
    }
}
