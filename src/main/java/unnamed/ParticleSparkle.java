/*
 * A sparkle particle that lives 6 to 9 ticks. While Flags.enabled() holds, it draws itself as one
 * fully bright textured quad spanned by the given rotation vectors, stepping through a 4x4 sheet
 * of frames as it ages. onUpdate advances age7 and kills the particle at maxAge4, and
 * renderParticle picks the frame from age7 plus the partial tick.
 */
package unnamed;

public class ParticleSparkle extends Particle
{
	private static final NamespacedId texture9 = new NamespacedId("".intern());
	/**
	Vertex layout of the quads drawn in renderParticle.
	*/
	private static final VertexFormat vertexFormat = (new VertexFormat())
		.addElement(DrawMode.POSITION)
		.addElement(DrawMode.TEX)
		.addElement(DrawMode.COLOR)
		.addElement(DrawMode.LIGHTMAP)
		.addElement(DrawMode.NORMAL)
		.addElement(DrawMode.PADDING)
	;
	private int age7;
	private final int maxAge4;
	private final TextureManager world2;
	private final float scale4;

	protected ParticleSparkle(final TextureManager world2, final World world, final double x, final double y, final double z, final double spread, final double vx, final double vz)
	{
		super(world, x, y, z, 0, 0, 0);
		this.world2 = world2;
		maxAge4 = 6 + rand.nextInt(4);
		final float c = rand.nextFloat() * 0.6F + 0.4F;
		red = c;
		green = c;
		blue = c;
		// Sets the half-size factor: spread 0.4 gives 0.8, so each corner sits 1.6 from the
		// centre.
		scale4 = 1 - (float)spread * 0.5F;
	}

	@Override
	public void renderParticle(BufferBuilder world1, Entity2 entity, float partialTicks, float rotationX, float rotationY, float rotationZ, float rotationXY, float rotationXZ)
	{
		final boolean enabled = Flags.enabled();
		// Gives frame 0 to 15 across the lifetime: age7 3, partial 0.5 and maxAge4 7 give 3.5*15/7
		// = 7.5, which is frame 7.
		int i = (int) ((age7 + partialTicks) * 15.0F / maxAge4);
		if(!enabled || i <= 15)
		{
			// without the flag no texture is bound and the frame wraps at 15
			if(enabled) world2.bindTexture(texture9);
			final int frameColumns = enabled ? 4 : 15;
			// Frame 7 maps to column 3 and row 1, so U starts at 0.75 and V at 0.25. The 0.24975
			// span stays just inside each quarter cell.
			final float minU = (i % frameColumns) / 4F;
			final float maxU = minU + 0.24975F;
			final float minV = (i / 4) / 4F;
			final float maxV = minV + 0.24975F;
			final float size = 2 * scale4;
			// Gives the position between the previous and current tick by partialTicks, minus
			// interpPosX/Y/Z.
			final float interpX = (float) (prevPosX + (posX - prevPosX) * partialTicks - interpPosX);
			final float interpY = (float) (prevPosY + (posY - prevPosY) * partialTicks - interpPosY);
			final float interpZ = (float) (prevPosZ + (posZ - prevPosZ) * partialTicks - interpPosZ);
			GlStateManager.color4f(1, 1, 1, 1);
			GlStateManager.disableLighting();
			RenderHelper.enableLights();
			// The four vertices that follow each carry position, texture, colour, lightmap and
			// normal, in the order vertexFormat lists.
			world1.begin(7, vertexFormat);
			world1.pos(interpX - rotationX * size - rotationXY * size, interpY - rotationY * size, interpZ - rotationZ * size - rotationXZ * size)
				.tex(maxU, maxV)
				.color(red, green, blue, 1)
				.lightmap(0           , 240 ).normal(0, 1, 0)
				.endVertex()
			;
			world1.pos(interpX - rotationX * size + rotationXY * size, interpY + rotationY * size, interpZ - rotationZ * size + rotationXZ * size)
				.tex(maxU, minV)
				.color(red, green, blue, 1)
				.lightmap(0           , 240 ).normal(0, 1, 0)
				.endVertex()
			;
			world1.pos(interpX + rotationX * size + rotationXY * size, interpY + rotationY * size, interpZ + rotationZ * size + rotationXZ * size)
				.tex(minU , minV)
				.color(red, green, blue, 1)
				.lightmap(0           , 240 ).normal(0, 1, 0)
				.endVertex()
			;
			world1.pos(interpX + rotationX * size - rotationXY * size, interpY - rotationY * size, interpZ + rotationZ * size - rotationXZ * size)
				.tex(minU , maxV)
				.color(red, green, blue, 1)
				.lightmap(0           , 240 ).normal(0, 1, 0)
				.endVertex()
			;
			BufferHolder.getShared().release();
			GlStateManager.enableLighting();
		}
	}

	@Override
	public int getFXLayer()
	{
		return 3;
	}

	@Override
	public int getBrightnessForRender(float partialTick)
	{
		// Packs 240 into both the low byte and the second byte, giving 61680.
		return 240 | 240 << 8;
	}

	@Override
	public void onUpdate()
	{
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		++age7;
		// With the flag on, the particle dies on the tick age7 reaches maxAge4, so the frame in
		// renderParticle stays below 15.
		if(!Flags.enabled() || age7 == maxAge4)
		{
			setDead();
		}
	}
}
