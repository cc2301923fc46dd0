/*
 * Option button that also acts as a view source, returning the option it was built with from
 * createView.
 */
package unnamed;

public class TexturedWidget extends OptionButton implements ViewSource {

	private GameOption texture;

	public TexturedWidget(final int id, final int x, final int y, final GameOption option, final String text) {
		super(id, x, y, option, text);
		this.texture = null;
		this.texture = option;
	}

	@Override
	public GameOption createView() {
		return this.texture;
	}
}
