/*
 * Renders an AggressiveMonster with a VillagerModel, a 0.5 shadow size passed to the base class,
 * one extra SpriteRenderer layer and a fixed texture. Each untyped override casts its entity to
 * AggressiveMonster and forwards it to the typed method, so any other entity type fails with a
 * ClassCastException. Drawing reaches the superclass through renderEntityOverride, and the scale
 * hook shrinks the model before it is drawn.
 */
package unnamed;

public class BipedRenderer extends FishingLineRenderer
{
    private static final NamespacedId TEXTURE;

    public BipedRenderer(final RenderContext renderManager) {
        super(renderManager, new VillagerModel(0.0f, 0.0f, 64, 64), 0.5f);
        // The layer is added once, in the constructor, so every instance draws it on top of the
        // model.
        this.addLayer(new SpriteRenderer(this, this));
    }
    
    public void render(final AggressiveMonster entityliving, final double d, final double d1, final double d2, final float f, final float f2) {
        // Calls the superclass version explicitly, because this class's own renderEntityOverride
        // forwards back to this method and would loop.
        super.renderEntityOverride(entityliving, d, d1, d2, f, f2);
    }
    
    protected NamespacedId getTexture(final AggressiveMonster entity) {
        return BipedRenderer.TEXTURE;
    }
    
    protected void scaleModel(final AggressiveMonster entitylivingbaseIn, final float partialTickTime) {
        // Scales evenly on all three axes, so a model 2.0 units tall is drawn 1.875 units tall.
        final float f = 0.9375f;
        GlStateManager.scale(f, f, f);
    }
    
    static {
        final char[] chars = "".toCharArray();
        int index = 0;
        // XOR-decoded in place with a key cycling through seven values
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 71;
                    break;
                case 1:
                    key = 76;
                    break;
                case 2:
                    key = 119;
                    break;
                case 3:
                    key = 20;
                    break;
                case 4:
                    key = 89;
                    break;
                case 5:
                    key = 99;
                    break;
                default:
                    key = 123;
                    break;
            }
            // Each character is XORed with the fixed 98 combined with the cycling key, so index 7
            // uses the same key as index 0.
            chars[index] = (char) (chars[index] ^ (98 ^ key));
            index++;
        } while (index < chars.length);
        TEXTURE = new NamespacedId(new String(chars).intern());
    }

	@Override
	public void doRender(Entity3 entity, double x, double y, double z,
			float yaw, float partialTicks) {
		render((AggressiveMonster) entity, x, y, z, yaw, partialTicks);
	}
	
	@Override
	protected void render(Entity entitylivingbaseIn,
			float partialTickTime) {
		// This hook only scales the model, and that GL state change affects whatever is drawn
		// after it.
		scaleModel((AggressiveMonster) entitylivingbaseIn, partialTickTime);
	}
	
	@Override
	public void renderEntityOverride(Entity entity,
			double x, double y, double z,
			float yaw, float partialTicks) {
		render((AggressiveMonster) entity, x, y, z, yaw, partialTicks);
	}
	
	@Override
	protected NamespacedId getTexture(Entity2 entity) {
		return getTexture((AggressiveMonster) entity);
	}
	
	@Override
	public void render(Entity2 entity,
			double x, double y, double z,
			float yaw, float partialTicks) {
		render((AggressiveMonster) entity, x, y, z, yaw, partialTicks);
	}
}
