package unnamed;

/**
 * Draws a minecart ({@link Creature}): the cart model ({@link BoatModel2}) turned to the cart's yaw and
 * pitch and rocking while the cart is hurt, with the block the cart carries drawn inside it
 * ({@link #renderBlockItem}, which a kind of cart may take over).
 */
public class HeldBlockRenderer extends ModelRenderBase<Creature> {
    /** No file of the project names this texture (the renderers keep theirs packed), so none is held: the empty id. */
    private static final NamespacedId TEXTURE = new NamespacedId("");
    protected final ModelBase model = new BoatModel2();

    public HeldBlockRenderer(RenderContext context) {
        super(context);
        this.shadowSize = 0.5F;
    }

    @Override
    public void render(Creature cart, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateManager.pushMatrix();
        this.bindEntityTexture(cart);
        float pitch = cart.prevRotationPitch + (cart.rotationPitch - cart.prevRotationPitch) * partialTicks;
        // Raised 0.375 above the given position before any turning.
        GlStateManager.translate((float) x, (float) y + 0.375F, (float) z);
        // Yaw is applied before pitch, so the pitch axis turns with the cart.
        GlStateManager.rotate(180.0F - entityYaw, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(-pitch, 0.0F, 0.0F, 1.0F);
        // a blow rocks the cart side to side, fading with the roll amplitude
        float roll = cart.getRollAmplitude() - partialTicks;
        // Clamped at zero so a fading blow never flips the rock's direction.
        float damage = Math.max(cart.getDamage() - partialTicks, 0.0F);
        // No rocking once the amplitude is spent; roll 5 and damage 10 give sin(5) * 5 * 10 / 10 =
        // 5 sin(5).
        if (roll > 0.0F) {
            GlStateManager.rotate(MathUtil2.sin(roll) * roll * damage / 10.0F * cart.getRollDirection(), 1.0F, 0.0F, 0.0F);
        }
        BlockState state = cart.getDisplayState();
        // Invisible blocks skip the block pass and both texture switches.
        if (state.getRenderType() != AsyncResult.INVISIBLE) {
            GlStateManager.pushMatrix();
            this.bindTexture(ConfigSource.BLOCKS_TEXTURE);
            // Three-quarter scale inside its own push and pop, so it never reaches the cart model.
            GlStateManager.scale(0.75F, 0.75F, 0.75F);
            GlStateManager.translate(-0.5F, -0.125F, 0.5F);
            this.renderBlockItem(cart, partialTicks, state);
            GlStateManager.popMatrix();
            // The block drew with the block atlas, so the cart texture must be bound again.
            this.bindEntityTexture(cart);
        }
        // Flips x and y before the model draws; 0.0625 is one sixteenth.
        GlStateManager.scale(-1.0F, -1.0F, 1.0F);
        this.model.render(cart, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        GlStateManager.popMatrix();
    }

    /** Draws the carried block, lit as the cart is. */
    protected void renderBlockItem(Creature cart, float partialTicks, BlockState state) {
        GlStateManager.pushMatrix();
        GameClient.getInstance().getBlockRenderer().renderBlockBrightness(state, cart.getBrightness());
        GlStateManager.popMatrix();
    }

    @Override
    protected NamespacedId getTexture(Creature cart) {
        return TEXTURE;
    }
}
