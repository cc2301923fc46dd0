/*
 * Draws a 23 by 13 button from the render layer texture, picking its sprite cell by hover and
 * mirrored state.
 */
package unnamed;

class SlotRenderer extends Button {
	private final boolean mirrored;

	public SlotRenderer(int x, int y, int id, boolean mirrored) {
		super(x, y, id, 23, 13, "");
		this.mirrored = mirrored;
	}

	@Override
	public void drawButton(GameClient client, int mouseX, int mouseY, float partialTicks) {
		boolean SHOW = !Flags.isEnabled();
		// with the flag set, drawing goes on even when the button is not visible
		if (!SHOW || visible) {
			boolean hovered = !SHOW ? (visible ? 1 : 0) < this.x
					: mouseX < (this.x) || mouseX >= this.x + width || mouseY < this.y || mouseY >= this.y + height ? false
						: true;
			GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
			client.getTextureManager().bindTexture(RenderLayer.TEXTURE);
			// With the flag unset, a hovered unmirrored button reads the cell at (23, 205).
			int x = 0;
			int y = 192;
			if (SHOW && hovered) {
				x += 23;
			}

			// When the flag is set, hover instead of mirroring picks the row.
			if (SHOW ? !mirrored : !hovered) {
				y += 13;
			}

			drawTexturedRect(this.x, this.y, x, y, 23, 13);
		}
	}
}
