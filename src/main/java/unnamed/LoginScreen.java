package unnamed;

import net.sylafen.client.gui.Spinner;

/**
 * A menu host whose option menus show the spinner at their lower left.
 */
public class LoginScreen extends Spinner
{
}
