/*
 * Draws extra geometry on a quadruped entity: three copies of the model part built in the
 * constructor, or red mushroom blocks when the texture was not found. The static initializer
 * builds the texture id and clears the flag, initialize sets the flag from Log.hasResource, and
 * render casts the entity and hands off to renderModel. Until initialize runs, the mushroom
 * fallback is drawn.
 */
package unnamed;

public class SkullModelRenderer implements ModelHook<Entity>
{

	private final Conf context;
	private ModelPart model;
	private static final NamespacedId texture;
	/**
	 * Chooses, in every draw, between the custom model and the mushroom fallback.
	 */
	private static boolean initialized;

	static
	{
		// XOR-decoded when the class loads
		char[] chars = "".toCharArray();
		int i = 0;
		do
		{
			int mask;
			switch (i % 7)
			{
				case 0:
					mask = 31;
					break;
				case 1:
					mask = 60;
					break;
				case 2:
					mask = 65;
					break;
				case 3:
					mask = 96;
					break;
				case 4:
					mask = 34;
					break;
				case 5:
					mask = 99;
					break;
				default:
					mask = 13;
					break;
			}
			chars[i] = (char) (chars[i] ^ (93 ^ mask));
			i++;
		}
		while (i < chars.length);
		texture = new NamespacedId(new String(chars).intern());
		initialized = false;
	}

	public static void initialize()
	{
		// Must run before rendering for the custom model to be used; otherwise the block fallback
		// stays.
		SkullModelRenderer.initialized = Log.hasResource(SkullModelRenderer.texture);
	}

	public SkullModelRenderer(Conf a)
	{
		this.context = a;
		this.model = new ModelPart(this.context.getMainModel());
		this.model.setTextureSize(16, 16);
		this.model.rotationPointX = -6.0F;
		this.model.rotationPointZ = -8.0F;
		// 0.7853982 radians is 45 degrees.
		this.model.rotateAngleX = 0.7853982F;
		// Only indices 2 and 3 are set, to empty arrays, and the rest stay null; the second box
		// does the same with 4 and 5.
		int[][] faces = new int[6][];
		faces[2] = new int[] {};
		faces[3] = new int[] {};
		this.model.addBox(faces, 0.0F, 0.0F, 10.0F, 20.0F, 16.0F, 0.0F, 0.0F);
		int[][] faces2 = new int[6][];
		faces2[4] = new int[] {};
		faces2[5] = new int[] {};
		this.model.addBox(faces2, 10.0F, 0.0F, 0.0F, 0.0F, 16.0F, 20.0F, 0.0F);
	}

	public void renderModel(Entity3 a, float a1, float a2, float a3, float a4, float a5, float a6, float a7)
	{
		// With the check passed, children draw nothing and visibility decides the rest; with it
		// failed, flag stays isChild, so an adult goes on into the loop below.
		int i = Flags.check() ? 1 : 0;
		boolean flag = a.isChild();
		if (i != 0)
		{
			if (flag) return;
			flag = a.isInvisible();
		}
		if (!flag)
		{
			Renderer2 renderer = GameClient.getInstance().getBlockRenderer();
			if (i == 0)
			{
				// never returns when the check fails
				while (true)
				{
					this.context.bindTexture(ConfigSource.BLOCKS_TEXTURE);
				}
			}
			if (initialized) this.context.bindTexture(SkullModelRenderer.texture);
			else this.context.bindTexture(ConfigSource.BLOCKS_TEXTURE);
			// The scale(1, -1, 1) below mirrors the geometry and reverses its winding, so front
			// faces are culled; back culling is restored at the end.
			GlStateManager.enableCullFace();
			GlStateManager.setCullFace(CullFaceState.FRONT);
			// The outer matrix holds the body transform shared by the first two copies; each copy
			// pushes its own offset on top.
			GlStateManager.pushMatrix();
			GlStateManager.scale(1.0F, -1.0F, 1.0F);
			GlStateManager.translate(0.2F, 0.35F, 0.5F);
			GlStateManager.rotate(42.0F, 0.0F, 1.0F, 0.0F);
			GlStateManager.pushMatrix();
			GlStateManager.translate(-0.5F, -0.5F, 0.5F);
			// 0.0625 is 1/16, the scale passed for the part's box units.
			if (initialized) this.model.render(0.0625F);
			else renderer.renderBlockBrightness(Blocks.RED_MUSHROOM.getDefaultState(), 1.0F);
			GlStateManager.popMatrix();
			GlStateManager.pushMatrix();
			GlStateManager.translate(0.1F, 0.0F, -0.6F);
			GlStateManager.rotate(42.0F, 0.0F, 1.0F, 0.0F);
			GlStateManager.translate(-0.5F, -0.5F, 0.5F);
			if (initialized) this.model.render(0.0625F);
			else renderer.renderBlockBrightness(Blocks.RED_MUSHROOM.getDefaultState(), 1.0F);
			GlStateManager.popMatrix();
			GlStateManager.popMatrix();
			// The third copy follows the head, since renderTransformed applies the head part's
			// transform before the offsets below.
			GlStateManager.pushMatrix();
			((QuadrupedModel) this.context.getMainModel()).head.renderTransformed(0.0625F);
			GlStateManager.scale(1.0F, -1.0F, 1.0F);
			GlStateManager.translate(0.0F, 0.7F, -0.2F);
			GlStateManager.rotate(12.0F, 0.0F, 1.0F, 0.0F);
			GlStateManager.translate(-0.5F, -0.5F, 0.5F);
			if (initialized) this.model.render(0.0625F);
			else renderer.renderBlockBrightness(Blocks.RED_MUSHROOM.getDefaultState(), 1.0F);
			GlStateManager.popMatrix();
			// Puts culling back to back faces and turns it off, so later drawing does not inherit
			// the flipped state.
			GlStateManager.setCullFace(CullFaceState.BACK);
			GlStateManager.disableCullFace();
		}
	}

	@Override
	public boolean isActive()
	{
		return true;
	}

	@Override
	public void render(Entity e, float a, float a1, float a2, float a3, float a4, float a5, float a6)
	{
		// The cast throws ClassCastException for any entity that is not an Entity3.
		this.renderModel((Entity3)e, a, a1, a2, a3, a4, a5, a6);
	}
}
