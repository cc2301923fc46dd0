/*
 * Runnable that, when run, passes the stored progress screen to the client's displayScreen.
 */
package unnamed;

class ScreenOpenTask implements Runnable {
	final GameClient minecraft;
	final ProgressScreen screen;
	final SaveHandler saveHandler;

	ScreenOpenTask(final SaveHandler saveHandler, final GameClient minecraft, final ProgressScreen screen) {
		this.saveHandler = saveHandler;
		this.minecraft = minecraft;
		this.screen = screen;
	}

	@Override
	public void run() {
		this.minecraft.displayScreen(this.screen);
	}
}
