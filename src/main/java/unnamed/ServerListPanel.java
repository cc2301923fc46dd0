/*
 * Text wrapper tied to a ServerSettingsScreen2, exposing that screen's server data position as its
 * display.
 */
package unnamed;

import javax.annotation.Nullable;

class ServerListPanel extends TextWrapper2 {
	final ServerSettingsScreen2 screen;

	ServerListPanel(ServerSettingsScreen2 screen, TextField textField, boolean keepTrailing) {
		super(textField, keepTrailing);
		this.screen = screen;
	}

	@Override
	@Nullable
	public BlockPos2 createDisplay() {
		// Read from the screen on each call rather than cached, and may be null.
		return screen.serverData.getPos();
	}
}
