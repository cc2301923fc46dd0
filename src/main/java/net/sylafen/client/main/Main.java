/*
 * Passes the program arguments on to c.main and keeps one static string, set to empty at class
 * load if null.
 */
package net.sylafen.client.main;

import net.minecraft.b.a.c;

public class Main {

	private static String argument;

	static {
		if (getArgument() == null) setArgument("");
	}

	public static void main(final String[] args) {
		c.main(args);
	}

	public static void setArgument(final String argument) {
		Main.argument = argument;
	}

	public static String getArgument() {
		return argument;
	}
}
