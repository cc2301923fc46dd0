/*
 * A list row that shows one translated heading, centered on the current screen. The text and its
 * pixel width are worked out once when the row is built. After that, the row ignores clicks and
 * forces.
 */
package unnamed;

public class HeaderListEntry implements MovementListener {
	private final String text;
	private final int textWidth;
	final EntryListWidget this$0;

	public HeaderListEntry(EntryListWidget list, String translationKey) {
		this.this$0 = list;
		this.text = I18n.translate(translationKey, new Object[0]);
		// The width is cached so each draw can center the text without measuring again. It comes
		// from the parent list's font renderer, which must exist when the row is built.
		this.textWidth = list.context.fontRenderer.getStringWidth(this.text);
	}

	@Override
	public void applyRotation(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks) {
		// Centers on the screen width rather than the slot's x, and places the text one pixel
		// above the slot's bottom edge; 16777215 is 0xFFFFFF, white.
		this.this$0.context.fontRenderer.drawString(this.text, this.this$0.context.currentScreen.width / 2 - this.textWidth / 2,
				y + slotHeight - this.this$0.context.fontRenderer.fontHeight - 1, 16777215);
	}

	@Override
	public boolean canMove(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) {
		return false;
	}

	@Override
	public void moveTo(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY) {
	}

	@Override
	public void applyForce(int slotIndex, int x, int y, float partialTicks) {
	}
}
