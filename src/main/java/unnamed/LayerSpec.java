package unnamed;

/**
 * Pairs a texture id with a model part that is always rendered.
 */
public class LayerSpec {
    /**
     * The id used to look up a part on the player model.
     */
    private int id = 0;
    /**
     * The part rendered on every update.
     */
    private ModelPart toRender = null;

    /**
     * @param id   The id used to look up a part on the player model.
     * @param part The part rendered on every update.
     */
    public LayerSpec(int id, ModelPart part) {
        this.id = id;
        this.toRender = part;
    }

    /**
     * Renders the part looked up for this id, if there is one, and then
     * renders {@link #toRender}.
     *
     * @param model        The player model to look the part up on
     * @param partialTicks The partial tick time
     */
    public void update(PlayerModel2 model, float partialTicks) {
        // The looked-up part may be missing; only it is skipped.
        ModelPart skin = LevelData.selectTexture(model, this.id);

        if (skin != null) {
            skin.renderTransformed(partialTicks);
        }

        // Not null-checked, so a LayerSpec built with a null part throws here.
        toRender.render(partialTicks);
    }
}
