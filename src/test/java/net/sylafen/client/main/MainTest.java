package net.sylafen.client.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import net.sylafen.client.gui.Spinner;
import net.sylafen.keyhud.OverlayManager;
import unnamed.ErrorScreen;
import unnamed.GameClient;

/** Starts the client as the launcher does (needs a display: the README runs it under Xvfb). */
class MainTest {

	@Test
	void startsOnItsFirstScreenAndCloses() throws Exception {
		// The game runs on its own thread, so that this test can wait for it and then stop it.
		final Thread game = new Thread(() -> Main.main(new String[0]), "Client thread");
		game.start();
		final long deadline = System.currentTimeMillis() + 20_000;
		// Polls every 50 ms until a screen appears or 20 seconds pass.
		while ((GameClient.getInstance() == null || GameClient.getInstance().screen == null) && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
		}
		// the menu host hides its strings (through Spinner), so the start names it on the error screen
		final ErrorScreen screen = assertInstanceOf(ErrorScreen.class, GameClient.getInstance().screen);
		assertEquals(Spinner.class.getName(), text(screen, "heading"));
		// The detail starts with the class of the exception that was thrown.
		assertTrue(text(screen, "detail").startsWith("java.lang."), text(screen, "detail"));
		assertNotNull(OverlayManager.getInstance());
		GameClient.getInstance().shutdown();
		// Waits up to 10 seconds; the thread must be gone after the shutdown.
		game.join(10_000);
		assertTrue(!game.isAlive());
	}

	private static String text(final ErrorScreen screen, final String name) throws ReflectiveOperationException {
		final Field field = ErrorScreen.class.getDeclaredField(name);
		// The error screen's fields are not public, so they are read by reflection.
		field.setAccessible(true);
		return (String) field.get(screen);
	}
}
