package unnamed;

/**
 * Draws players with the player model (slim-armed when asked), their head, held items and worn
 * armour, in their own skin. The render context keeps one for each arm width.
 */
public class RenderPlayer extends LayeredLivingRenderer {
    public RenderPlayer(RenderContext context) {
        // The default is the wide-armed model.
        this(context, false);
    }

    public RenderPlayer(RenderContext context, boolean smallArms) {
        super(context, new PlayerModel(0.0F, smallArms), 0.5F);
    }

    @Override
    public PlayerModel getMainModel() {
        return (PlayerModel) super.getMainModel();
    }

    /** The worn-armour layer: a pose turns its two models with the player model. */
    public ModelLayer getArmorLayer() {
        // Gives the first ModelLayer among the layers, or null when there is none, so callers must
        // check.
        for (Object layer : this.layers) {
            if (layer instanceof ModelLayer) {
                return (ModelLayer) layer;
            }
        }
        return null;
    }

    @Override
    protected NamespacedId getTexture(Entity2 entity) {
        // The cast holds only for remote players; any other entity here throws ClassCastException.
        return ((AbstractRemotePlayer) entity).getSkinLocation();
    }
}
