/*
 * Stand-in for the launcher's entry class that Main hands its arguments to (a coded class of the
 * host program, not held by this project). It only starts the project's own client: it creates
 * unnamed.GameClient and runs its loop until the window closes.
 */
package net.minecraft.b.a;

import unnamed.GameClient;

public class c {

	public static void main(final String[] args) {
		new GameClient(args).run();
	}
}
