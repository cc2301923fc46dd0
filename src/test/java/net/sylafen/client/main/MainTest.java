package net.sylafen.client.main;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import unnamed.ErrorScreen;
import unnamed.GameClient;

/** Starts the client as the launcher does (needs a display: the README runs it under Xvfb). */
class MainTest {

	@Test
	void startsOnItsFirstScreenAndCloses() throws Exception {
		final Thread game = new Thread(() -> Main.main(new String[0]), "Client thread");
		game.start();
		final long deadline = System.currentTimeMillis() + 20_000;
		while ((GameClient.getInstance() == null || GameClient.getInstance().screen == null) && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
		}
		assertInstanceOf(ErrorScreen.class, GameClient.getInstance().screen);
		GameClient.getInstance().shutdown();
		game.join(10_000);
		assertTrue(!game.isAlive());
	}
}
