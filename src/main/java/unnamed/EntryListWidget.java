package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Mouse;

/**
 * A scrolling list of entries on a screen; its entries draw through the client it was made with. The
 * controls screen's list holds a row per key binding: its name, a button showing the key (a press
 * picks the binding for the screen's next key or mouse press) and a button setting it back.
 */
public class EntryListWidget extends Scrollbar {
	public final GameClient context;
	private final OptionsScreen screen;
	private final List<MovementListener> entries = new ArrayList<>();

	public EntryListWidget(OptionsScreen screen, GameClient context) {
		super(context, screen.width + 45, screen.height, 63, screen.height - 32, 20);
		this.context = context;
		this.screen = screen;
		// One row per binding, in the settings' order, so a row index is also the binding's index
		// there.
		for (KeyBinding binding : context.gameSettings.keyBindings) {
			this.entries.add(new KeyEntry(binding));
		}
	}

	@Override
	protected int getItemCount() {
		return this.entries.size();
	}

	/**
	 * Presses go through mouseClicked to the row's buttons. Rows are never selected.
	 */
	@Override
	protected void clickRow(int index, boolean doubleClick, int mouseX, int mouseY) {
	}

	@Override
	protected boolean isRowSelected(int index) {
		return false;
	}

	@Override
	protected void refresh() {
	}

	@Override
	protected void renderItem(int index, int x, int y, int height, int mouseX, int mouseY, float partialTicks) {
		this.entries.get(index).applyRotation(index, x, y, this.getListWidth(), height, mouseX, mouseY, false, partialTicks);
	}

	@Override
	protected int getDefaultY() {
		return super.getDefaultY() + 15;
	}

	@Override
	public int getListWidth() {
		return super.getListWidth() + 32;
	}

	/** Once a tick: scrolls by as much as the mouse wheel turned since the last tick. */
	public void update() {
		// getDWheel gives the turn since its last call. When no mouse exists there is no
		// scrolling.
		int wheel = Mouse.isCreated() ? Mouse.getDWheel() : 0;
		if (wheel != 0) {
			// Only the sign counts: any turn scrolls half a row (10 pixels for rows 20 high), and
			// a forward turn scrolls back up.
			this.scrollBy(wheel > 0 ? -this.rowHeight / 2 : this.rowHeight / 2);
		}
	}

	public void drawScrollbar(int mouseX, int mouseY, float partialTicks) {
		this.drawScreen(mouseX, mouseY, partialTicks);
	}

	/** Hands a press to the row under the mouse; whether the row took it. */
	public boolean mouseClicked(int mouseX, int mouseY, int button) {
		// A press above or below the visible band never reaches a row, even if a row lies under it
		// off-screen.
		if (mouseY < this.top || mouseY > this.bottom) {
			return false;
		}
		int index = this.getRowAt(mouseX, mouseY);
		if (index < 0) {
			return false;
		}
		// The row's top-left corner on screen, with the list centred and shifted by the scroll.
		// The row gets the press relative to that corner.
		int rowLeft = this.left + this.width / 2 - this.getListWidth() / 2 + 2;
		int rowTop = this.top + 4 - (int) this.scrollOffset + index * this.rowHeight + this.contentOffset;
		return this.entries.get(index).canMove(index, mouseX, mouseY, button, mouseX - rowLeft, mouseY - rowTop);
	}

	/** Hands a release to every row; the list itself never keeps it. */
	public boolean mouseReleased(int mouseX, int mouseY, int button) {
		// Every row gets the release, visible or not, so a button pressed before a scroll still
		// sees it.
		for (int index = 0; index < this.entries.size(); ++index) {
			int rowLeft = this.left + this.width / 2 - this.getListWidth() / 2 + 2;
			int rowTop = this.top + 4 - (int) this.scrollOffset + index * this.rowHeight + this.contentOffset;
			this.entries.get(index).moveTo(index, mouseX, mouseY, button, mouseX - rowLeft, mouseY - rowTop);
		}
		return false;
	}

	/** The key's name, or the mouse button's for codes -100 + button. */
	static String getKeyText(int keyCode) {
		// Negative codes are mouse buttons numbered from 1: -100 gives "Button 1", -99 "Button 2".
		if (keyCode < 0) {
			return "Button " + (keyCode + 101);
		}
		String name = GameSettings.getKeyName(keyCode);
		// A key with no name shows as "NONE".
		return name == null ? "NONE" : name;
	}

	/** A binding's row. */
	class KeyEntry implements MovementListener {
		private final KeyBinding binding;
		private final Button changeButton;
		private final Button resetButton;

		KeyEntry(KeyBinding binding) {
			this.binding = binding;
			this.changeButton = new Button(0, 0, 0, 75, 18, binding.getDescription());
			this.resetButton = new Button(0, 0, 0, 50, 18, I18n.translate("entry_list_widget.reset", new Object[0]));
		}

		@Override
		public void applyRotation(int index, int x, int y, int listWidth, int height, int mouseX, int mouseY, boolean selected, float partialTicks) {
			boolean picked = EntryListWidget.this.screen.selectedKeyBinding == this.binding;
			FontRenderer font = EntryListWidget.this.context.fontRenderer;
			// The description ends at x + 90 and is centred on the row's height.
			font.drawString(this.binding.getDescription(), x + 90 - font.getStringWidth(this.binding.getDescription()), y + height / 2 - font.fontHeight / 2, 16777215);
			this.resetButton.x = x + 190;
			this.resetButton.y = y;
			// Reset only works while the key differs from the default.
			this.resetButton.enabled = this.binding.getKeyCode() != this.binding.getDefaultKeyCode();
			this.resetButton.drawButton(EntryListWidget.this.context, mouseX, mouseY, partialTicks);
			this.changeButton.x = x + 105;
			this.changeButton.y = y;
			String keyText = getKeyText(this.binding.getKeyCode());
			boolean clash = false;
			// A code of 0 is never marked as clashing, however many bindings share it.
			if (this.binding.getKeyCode() != 0) {
				for (KeyBinding other : EntryListWidget.this.context.gameSettings.keyBindings) {
					if (other != this.binding && other.getKeyCode() == this.binding.getKeyCode()) {
						clash = true;
						break;
					}
				}
			}
			// The picked mark wins over the clash prefix.
			this.changeButton.label = picked ? "> " + keyText + " <" : (clash ? "\u00a7c" + keyText : keyText);
			this.changeButton.drawButton(EntryListWidget.this.context, mouseX, mouseY, partialTicks);
		}

		@Override
		public boolean canMove(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
			// The change button is tested first. One press never both picks and resets.
			if (this.changeButton.mousePressed(EntryListWidget.this.context, mouseX, mouseY)) {
				EntryListWidget.this.screen.selectedKeyBinding = this.binding;
				return true;
			}
			if (this.resetButton.mousePressed(EntryListWidget.this.context, mouseX, mouseY)) {
				EntryListWidget.this.context.gameSettings.setKeyCode(this.binding, this.binding.getDefaultKeyCode());
				KeyBinding.resetKeyBindings();
				return true;
			}
			return false;
		}

		@Override
		public void moveTo(int index, int mouseX, int mouseY, int button, int relativeX, int relativeY) {
			this.changeButton.mouseReleased(mouseX, mouseY);
			this.resetButton.mouseReleased(mouseX, mouseY);
		}

		@Override
		public void applyForce(int index, int x, int y, float partialTicks) {
		}
	}
}
