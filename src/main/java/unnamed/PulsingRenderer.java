/*
 * Draws a pulsing entity with a model layer chosen by its active state and optional outline
 * tinting, then a shadow disc placed at the entity's target block when it has one. The pulse value
 * phi drives both the model animation and the disc's height. shouldRender widens culling so that
 * entities with a target are still rendered.
 */
package unnamed;

public class PulsingRenderer extends ModelRenderBase<PulsingEntity> {

	private final ModelBase activeLayer = new ScalableRenderLayer(0.0f, true);
	private final ModelBase passiveLayer = new ScalableRenderLayer(0.0f, false);

	private static final NamespacedId sharedStyle = new NamespacedId(decode(""));

	public PulsingRenderer(RenderContext context) {
		super(context);
		shadowSize = .5f;
	}

	@Override
	public void render(PulsingEntity entity, double x, double y, double z, float yaw, float partialTicks) {
		float angle = entity.age + partialTicks;
		boolean standardFlow = ControlFlow.isStandard();
		GlStateManager.pushMatrix();
		GlStateManager.translate((float)x, (float)y, (float)z);

		this.bindTexture(sharedStyle);
		// phi runs from 0 to 1 from the sine, and squaring plus adding maps it to 0 to 2; for
		// example, a sine of 0 gives 0.5, then 0.75.
		float phi = MathUtil2.sin(angle * .2f) / 2.0f + .5f;
		phi = phi * phi + phi;
		boolean useActiveLayer;
		if( standardFlow ) {
			// Outline mode tints through color material with the outline color, and the reset
			// after the layers must stay paired with this setup.
			if( this.renderOutlines ) {
				GlStateManager.enableColorMaterial();
				GlStateManager.setTexEnvColor(this.getOutlineColor(entity));
			}
			useActiveLayer = entity.isActive();
		} else {
			useActiveLayer = this.renderOutlines;
		}

		if (useActiveLayer) {
			activeLayer.render(entity, 0.0F, angle * 3.0F, phi * .2f, 0.0F, 0.0F, 0.0625F);
		}
		if (!useActiveLayer || !standardFlow) {
			// outside the standard flow the passive layer is rendered without end
			do {
				passiveLayer.render(entity, 0.0F, angle * 3.0F, phi * .2f, 0.0F, 0.0F, 0.0625F);
			} while (!standardFlow);
		}
		if( this.renderOutlines ) {
			GlStateManager.resetTexEnv();
			GlStateManager.disableColorMaterial();
		}
		// Popped before the disc so that the entity translation does not apply to it.
		GlStateManager.popMatrix();
		BlockPos2 blockPos = entity.getTargetPos();
		if( blockPos != null ){
			this.bindTexture(Sparks.SHADOW_TEXTURE);
			float blockHalfW = (float) blockPos.getX() + 0.5f;
			float blockHalfH = (float) blockPos.getY() + 0.5f;
			float blockHalfD = (float) blockPos.getZ() + 0.5f;
			// Offsets run from the entity to the block centre; for example, block (10,64,-3) with
			// the entity at (10,64,-3) gives (0.5,0.5,0.5), which is added to the render-relative
			// x, y, z.
			double entityXOffset = blockHalfW - entity.posX;
			double entityYOffset = blockHalfH - entity.posY;
			double entityZOffset = blockHalfD - entity.posZ;
			Sparks.renderShadowDisc(x + entityXOffset, y - .3 + phi * .4f + entityYOffset, z + entityZOffset, partialTicks, blockHalfW, blockHalfH, blockHalfD, entity.age, entity.posX, entity.posY, entity.posZ);
		}
		super.render(entity, x, y, z, yaw, partialTicks);
	}

	@Override
	protected NamespacedId getTexture(PulsingEntity entity) {
		return sharedStyle;
	}

	@Override
	public boolean shouldRender(PulsingEntity entityIn, Frustum3 camera, double camX, double camY, double camZ) {
		boolean alternateFlow = ControlFlow.isAlternate();
		boolean shouldRender = super.shouldRender(entityIn, camera, camX, camY, camZ);
		if (alternateFlow) {
			return shouldRender;
		}
		// Entities with a target are kept even when culled so that their disc is still drawn.
		return shouldRender ||
				entityIn.getTargetPos() != null;
	}

	// XOR-decodes an embedded string literal
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int index = 0;
		do {
			int key;
			switch (index % 7) {
				case 0:
					key = 91;
					break;
				case 1:
					key = 66;
					break;
				case 2:
					key = 118;
					break;
				case 3:
					key = 87;
					break;
				case 4:
					key = 127;
					break;
				case 5:
					key = 113;
					break;
				default:
					key = 56;
					break;
			}
			chars[index] = (char) (chars[index] ^ (30 ^ key));
			index++;
		} while (index < chars.length);
		return new String(chars).intern();
	}
}
