/*
 * Joins SettingsSource and Tickable, adding an isOpaque query.
 */
package unnamed;

public interface StatefulBlock extends SettingsSource, Tickable {
	public boolean isOpaque();
}
