/*
 * Stand-in for the outside render-debug switch that the entity render context asks whether to
 * remember the entity and renderer it drew last (for a debug view this project does not hold).
 * The debug view is not there, so the switch is off.
 */
package net.client.render.debug;

public final class ConfigFlags {
	private ConfigFlags() {
	}

	public static boolean isEnabled() {
		return false;
	}
}
