package unnamed;

/**
 * A scrolling list of entries on a screen; its entries draw through the client it was made with.
 */
public class EntryListWidget {
	public final GameClient context;

	public EntryListWidget(GameClient context) {
		this.context = context;
	}
}
