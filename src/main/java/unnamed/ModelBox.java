/*
 * Draws one textured box of a model part through fixed-function OpenGL and a shared buffer. The
 * constructor turns the pixel texture rectangle at (u, v), of size width by height, into
 * coordinates normalized to the part's texture size. render moves by the box offset times scale,
 * picks which way the rectangle is read, calls renderBox and moves back, so the caller's transform
 * is unchanged afterwards. renderBox emits a flat front and back face plus one thin slice per
 * texel column and row for the sides, so the edges show each texel's colour.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

public class ModelBox {
	private ModelPart texture = null;
	private int u = 0;
	private int v = 0;
	private float x = 0.0F;
	private float y = 0.0F;
	private float z = 0.0F;
	private int width = 0;
	private int height = 0;
	private int depth = 0;
	private float inflate = 0.0F;
	/**
	 * These hold the normalized texture rectangle, set once in the constructor. render copies them
	 * into locals, so swapping for mirroring never alters the stored values.
	 */
	private float u0 = 0.0F;
	private float v0 = 0.0F;
	private float u1 = 0.0F;
	private float v1 = 0.0F;

	public ModelBox(ModelPart texture, int u, int v, float x, float y, float z, int width, int height, int depth, float inflate) {
		this.texture = texture;
		this.u = u;
		this.v = v;
		this.x = x;
		this.y = y;
		this.z = z;
		this.width = width;
		this.height = height;
		this.depth = depth;
		this.inflate = inflate;
		this.u0 = u / texture.textureWidth;
		this.v0 = v / texture.textureHeight;
		this.u1 = (u + width) / texture.textureWidth;
		this.v1 = (v + height) / texture.textureHeight;
	}

	public void render(BufferHolder tessellator, float scale) {
		GlStateManager.translate(this.x * scale, this.y * scale, this.z * scale);
		float u0 = this.u0;
		float u1 = this.u1;
		float v0 = this.v0;
		float v1 = this.v1;
		boolean flag = Flags.primary();
		// A mirrored part swaps its horizontal texture coordinates, a compiled one its vertical ones.
		if (flag && this.texture.mirrored) {
			u0 = this.u1;
			u1 = this.u0;
		}

		if (flag && this.texture.compiled) {
			v0 = this.v1;
			v1 = this.v0;
		}

		renderBox(tessellator, u0, v0, u1, v1, this.width, this.height, this.depth * scale, this.texture.textureWidth, this.texture.textureHeight);
		// Undoes the translate at the start of render, so the two calls must stay paired.
		GlStateManager.translate(-this.x * scale, -this.y * scale, -this.z * scale);
	}

	public static void renderBox(BufferHolder tessellator, float u0, float v0, float u1, float v1, int width, int height, float inflate, float textureWidth, float textureHeight) {
		boolean flag = Flags.primary();
		// Keeps the box from collapsing to zero thickness.
		if (flag && inflate < 0.000625F) {
			inflate = 0.000625F;
		}

		float deltaU = u1 - u0;
		float deltaV = v1 - v0;
		// Extent in model units: a 16-pixel-wide rectangle on a 64-pixel texture has deltaU 0.25
		// and sizeX 0.25 * 64 / 16 = 1.0. abs keeps the extent positive when the coordinates are
		// swapped.
		double sizeX = MathUtil2.abs(deltaU) * (textureWidth / 16.0F);
		double sizeY = MathUtil2.abs(deltaV) * (textureHeight / 16.0F);
		BufferBuilder bufferBuilder = tessellator.getBuffer();
		GL11.glNormal3f(0.0F, 0.0F, -1.0F);
		// Mode 7 is GL_QUADS. Each face group is its own begin/release batch, so the glNormal3f
		// set just before it applies to that group.
		bufferBuilder.begin(7, DrawMode.POSITION_TEX);
		bufferBuilder.pos(0.0D, sizeY, 0.0D).tex(u0, v1).endVertex();
		bufferBuilder.pos(sizeX, sizeY, 0.0D).tex(u1, v1).endVertex();
		bufferBuilder.pos(sizeX, 0.0D, 0.0D).tex(u1, v0).endVertex();
		bufferBuilder.pos(0.0D, 0.0D, 0.0D).tex(u0, v0).endVertex();
		tessellator.release();
		GL11.glNormal3f(0.0F, 0.0F, 1.0F);
		bufferBuilder.begin(7, DrawMode.POSITION_TEX);
		bufferBuilder.pos(0.0D, 0.0D, inflate).tex(u0, v0).endVertex();
		bufferBuilder.pos(sizeX, 0.0D, inflate).tex(u1, v0).endVertex();
		bufferBuilder.pos(sizeX, sizeY, inflate).tex(u1, v1).endVertex();
		bufferBuilder.pos(0.0D, sizeY, inflate).tex(u0, v1).endVertex();
		tessellator.release();
		// Half of one texel in texture space, added so each slice samples the middle of its texel:
		// deltaU 0.25 over width 16 gives 0.0078125. Its sign follows deltaU, so the offset still
		// points inward when u0 and u1 are swapped.
		float halfTexelU = 0.5F * deltaU / width;
		float halfTexelV = 0.5F * deltaV / height;
		GL11.glNormal3f(-1.0F, 0.0F, 0.0F);
		bufferBuilder.begin(7, DrawMode.POSITION_TEX);

		int step;
		float fraction;
		float texCoord;
		float nextFraction;
		// Emits one quad per texel column across the depth, at that column's left edge. A width of
		// 0 emits no quads here.
		for (step = 0; step < width; ++step) {
			fraction = (float) step / width;
			texCoord = u0 + deltaU * fraction + halfTexelU;
			bufferBuilder.pos(fraction * sizeX, sizeY, inflate).tex(texCoord, v1).endVertex();
			bufferBuilder.pos(fraction * sizeX, sizeY, 0.0D).tex(texCoord, v1).endVertex();
			bufferBuilder.pos(fraction * sizeX, 0.0D, 0.0D).tex(texCoord, v0).endVertex();
			bufferBuilder.pos(fraction * sizeX, 0.0D, inflate).tex(texCoord, v0).endVertex();
		}

		tessellator.release();
		GL11.glNormal3f(1.0F, 0.0F, 0.0F);
		bufferBuilder.begin(7, DrawMode.POSITION_TEX);

		for (step = 0; step < width; ++step) {
			fraction = (float) step / width;
			texCoord = u0 + deltaU * fraction + halfTexelU;
			// The opposite faces sit at the next column boundary, so the last one lands at sizeX.
			nextFraction = fraction + 1.0F / width;
			bufferBuilder.pos(nextFraction * sizeX, 0.0D, inflate).tex(texCoord, v0).endVertex();
			bufferBuilder.pos(nextFraction * sizeX, 0.0D, 0.0D).tex(texCoord, v0).endVertex();
			bufferBuilder.pos(nextFraction * sizeX, sizeY, 0.0D).tex(texCoord, v1).endVertex();
			bufferBuilder.pos(nextFraction * sizeX, sizeY, inflate).tex(texCoord, v1).endVertex();
		}

		tessellator.release();
		GL11.glNormal3f(0.0F, 1.0F, 0.0F);
		bufferBuilder.begin(7, DrawMode.POSITION_TEX);

		// Same per-row slicing for the faces along y, each quad at the upper boundary of its row.
		for (step = 0; step < height; ++step) {
			fraction = (float) step / height;
			texCoord = v0 + deltaV * fraction + halfTexelV;
			nextFraction = fraction + 1.0F / height;
			bufferBuilder.pos(0.0D, nextFraction * sizeY, inflate).tex(u0, texCoord).endVertex();
			bufferBuilder.pos(sizeX, nextFraction * sizeY, inflate).tex(u1, texCoord).endVertex();
			bufferBuilder.pos(sizeX, nextFraction * sizeY, 0.0D).tex(u1, texCoord).endVertex();
			bufferBuilder.pos(0.0D, nextFraction * sizeY, 0.0D).tex(u0, texCoord).endVertex();
		}

		tessellator.release();
		GL11.glNormal3f(0.0F, -1.0F, 0.0F);
		bufferBuilder.begin(7, DrawMode.POSITION_TEX);

		// These faces sit at the lower boundary of each row, so the first one lies at y 0.
		for (step = 0; step < height; ++step) {
			fraction = (float) step / height;
			texCoord = v0 + deltaV * fraction + halfTexelV;
			bufferBuilder.pos(sizeX, fraction * sizeY, inflate).tex(u1, texCoord).endVertex();
			bufferBuilder.pos(0.0D, fraction * sizeY, inflate).tex(u0, texCoord).endVertex();
			bufferBuilder.pos(0.0D, fraction * sizeY, 0.0D).tex(u0, texCoord).endVertex();
			bufferBuilder.pos(sizeX, fraction * sizeY, 0.0D).tex(u1, texCoord).endVertex();
		}

		tessellator.release();
	}
}
