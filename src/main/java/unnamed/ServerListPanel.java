package unnamed;

import javax.annotation.Nullable;

class ServerListPanel extends TextWrapper2 {
	final ServerSettingsScreen2 screen;

	ServerListPanel(ServerSettingsScreen2 screen, TextField textField, boolean keepTrailing) {
		// Set before super(), so createDisplay works even if it is called during superclass
		// construction.
		this.screen = screen;
		super(textField, keepTrailing);
	}

	@Override
	@Nullable
	public BlockPos2 createDisplay() {
		return screen.serverData.getPos();
	}
}
