/*
 * Toggle button that keeps the GameOption passed to its constructor and returns that same option
 * from createView.
 */
package unnamed;

import net.sylafen.client.widget.ToggleButton;

public class OptionSlider extends ToggleButton implements ViewSource {

	private GameOption target = null;
	
	public OptionSlider(int x, int y, int id, GameOption label) {
		super(x, y, id, label);
		this.target = label;
	}
	
	@Override
	public GameOption createView() {
		return target;
	}

}
