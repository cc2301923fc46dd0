package unnamed;

/**
 * Draws block states outside the world's chunks (carried, falling, primed and moving blocks) from
 * their baked models.
 */
public class Renderer2
{
    private final StateModels models;
    /**
     * One model renderer serves every call and is also the one the getter hands out.
     */
    private final BlockModelRenderer modelRenderer = new BlockModelRenderer();

    public Renderer2(StateModels models)
    {
        this.models = models;
    }

    public BlockModelRenderer getBlockModelRenderer()
    {
        return this.modelRenderer;
    }

    public ConfigValue getModelForState(BlockState state)
    {
        return this.models.lookup(state);
    }

    /** Draws the state's model where the matrix stands, its colours scaled by brightness; a state with no model is left out. */
    public void renderBlockBrightness(BlockState state, float brightness)
    {
        // Only states drawn from a baked model pass; any other render type draws nothing.
        if (state.getRenderType() == AsyncResult.MODEL)
        {
            this.modelRenderer.renderModelBrightness(this.getModelForState(state), state, brightness);
        }
    }
}
