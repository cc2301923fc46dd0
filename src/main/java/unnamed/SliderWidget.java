/*
 * Textured button that draws one fixed region of a single texture at its position, moving down by
 * the texture offset while hovered, and that can be moved after construction. Depth testing is
 * switched off only for the draw.
 */
package unnamed;

public class SliderWidget extends Button {

	private final NamespacedId location;

	private final int textureU;

	private final int textureV;

	private final int textureOffset;

	public SliderWidget(final int id, final int x, final int y, final int width, final int height,
	                    final int textureU, final int textureV, final int textureOffset, final NamespacedId location) {
		super(id, x, y, width, height, "");
		this.textureU = textureU;
		this.textureV = textureV;
		this.textureOffset = textureOffset;
		this.location = location;
	}

	public void setPosition(final int x, final int y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public void drawButton(final GameClient client, final int mouseX, final int mouseY, final float partialTicks) {
		if (!this.visible) {
			return;
		}

		// Hover is recomputed on each draw with half-open bounds, so mouseX equal to x plus width
		// counts as outside.
		this.hovered = mouseX >= this.x && mouseY >= this.y
				&& mouseX < this.x + this.width && mouseY < this.y + this.height;
		client.getTextureManager().bind(this.location);
		GlStateManager.disableDepthTest();
		final int u = this.textureU;
		int v = this.textureV;
		// Hovered state uses the texture row below.
		if (this.hovered) {
			v = v + this.textureOffset;
		}

		this.drawTexturedModalRect(this.x, this.y, u, v, this.width, this.height);
		GlStateManager.enableDepthTest();
	}
}
