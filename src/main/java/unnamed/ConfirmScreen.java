package unnamed;

import net.sylafen.client.gui.Spinner;

/**
 * The menu host shown when no world is open; the option menus it hosts fill the screen behind them.
 */
public class ConfirmScreen extends Spinner
{
}
