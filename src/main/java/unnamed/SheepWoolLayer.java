package unnamed;

/**
 * The sheep's fleece, drawn over the sheep ({@link SingleTextureLivingRenderer}) with the fleece model
 * ({@link WolfModel}) in the fleece's colour, while the sheep is not sheared.
 */
public class SheepWoolLayer implements ModelHook<Entity> {
    /** No file of the project names this texture (the renderers keep theirs packed), so none is held: the empty id. */
    private static final NamespacedId TEXTURE = new NamespacedId("");
    private final SingleTextureLivingRenderer renderer;
    private final WolfModel model = new WolfModel();

    public SheepWoolLayer(SingleTextureLivingRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, float partialTicks) {
        // The entity must be an EntitySheep, or the cast throws.
        EntitySheep sheep = (EntitySheep) entity;
        // A sheared or invisible sheep gets no fleece drawn and no colour change.
        if (sheep.getSheared() || sheep.isInvisible()) {
            return;
        }
        this.renderer.bindTexture(TEXTURE);
        float[] rgb = EntitySheep.getRgbForColor(sheep.getFleeceColor());
        GlStateManager.color3f(rgb[0], rgb[1], rgb[2]);
        // The fleece model takes the main model's pose, so it moves with the sheep's body.
        this.model.copyFrom(this.renderer.getMainModel());
        this.model.renderAt(sheep, limbSwing, limbSwingAmount, partialTicks);
        this.model.render(sheep, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        // The tint is set back to white so that whatever is drawn next is not coloured by the
        // fleece.
        GlStateManager.color3f(1.0F, 1.0F, 1.0F);
    }
}
