package net.sylafen.client.auction;

import java.util.ArrayList;
import java.util.List;

import unnamed.Entity2;
import unnamed.Screen;

/**
 * The auction house screen: lists the items on offer, loaded from the web API by a
 * ListingsRefreshTask when the screen opens.
 */
public class AuctionListings extends Screen {
    private static final Entity2[] entityArray = new Entity2[2];
    /** The entries loaded, kept sorted by name. */
    final List<ItemEntry> entries = new ArrayList<>();
    /** The entries the screen shows. */
    List<ItemEntry> shownEntries = this.entries;
    /** Set while the screen is shown. */
    volatile boolean open;
    /** What is drawn: a copy of the shown entries taken by refreshView. */
    private volatile List<ItemEntry> rows = new ArrayList<>();

    public static Entity2[] getEntityArray() {
        return entityArray;
    }

    @Override
    public void init() {
        this.open = true;
        // A new loader on each init. It is a daemon thread, so it cannot keep the process running
        // on exit.
        Thread loader = new Thread(new ListingsRefreshTask(this), "Auction listings");
        loader.setDaemon(true);
        loader.start();
    }

    @Override
    public void onClosed() {
        this.open = false;
    }

    /** Takes the shown entries over for drawing. */
    void refreshView() {
        // shownEntries starts as the entries list itself, not a copy. Copying here means later
        // changes to it do not reach the list drawScreen iterates.
        this.rows = new ArrayList<>(this.shownEntries);
    }

    List<ItemEntry> getRows() {
        return this.rows;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        int y = 20;
        // One row every 12 pixels from y 20; for example, the third entry is drawn at y 44.
        for (ItemEntry entry : this.rows) {
            this.drawString(this.fontRenderer, entry.getCount() + " x " + entry.getName(), this.width / 2 - 100, y, 0xFFFFFF);
            y += 12;
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
