/*
 * Draws an on-screen key HUD at a user-set position and keeps its pieces in static lists that
 * every instance shares. Building a manager stores it as the instance that getInstance returns and
 * calls reset, which fills the lists from the client's current key bindings. Each render call does
 * the following in order: it picks a colour, clamps the HUD to the screen, and draws the bars. It
 * then draws the markers only when stickyKeys is on and the scroller only when showHud is on. A
 * separate static state value decides the offset that getOffset returns.
 */
package net.sylafen.keyhud;

import java.awt.Color;
import java.util.ArrayList;

import unnamed.GameClient;
import unnamed.TileGrid;

public class OverlayManager {

    /**
     * This is null until the first constructor call, and it then holds whichever manager was built
     * last.
     */
    private static OverlayManager instance;
    /**
     * These lists are rebuilt by reset, and render draws their entries in list order.
     */
    public static ArrayList<Marker> markers = new ArrayList<>();
    public static ArrayList<KeyIndicator> bars = new ArrayList<>();
    public static Scroller scroller;
    private static final int[] palette;
    private GameClient client;
    private static int state;

    static {
        // State starts at 4, so getOffset returns 0 until setState(0) is called.
        setState(4);
        // the colour setting's fixed colours, 0 to 5 (white, red, green, blue, yellow, purple); 6 is the rainbow
        palette = new int[]{0xFFFFFF, 0xFF0000, 0x00FF00, 0x0000FF, 0xFFFF00, 0xAA00AA};
    }

    public OverlayManager(GameClient client) {
        this.client = client;
        instance = this;
        this.reset();
    }

    public static OverlayManager getInstance() {
        return instance;
    }

    /**
     * The lists are cleared first so repeated calls don't stack duplicates. Key codes are read
     * here once, so a rebinding takes effect only after reset runs again.
     */
    public void reset() {
        bars.clear();
        markers.clear();
        bars.add(new KeyIndicator(client.settings.keyLeft.getKeyCode(), 26, 2));
        bars.add(new KeyIndicator(client.settings.keyUp.getKeyCode(), 26, 26));
        bars.add(new KeyIndicator(client.settings.keyRight.getKeyCode(), 2, 26));
        bars.add(new KeyIndicator(client.settings.keyDown.getKeyCode(), 50, 26));
        markers.add(new Marker(0, 2, 50));
        markers.add(new Marker(1, 38, 50));
        scroller = new Scroller(2, 74);
    }

    public void render() {

        int color = getColor(this.client.settings.colorIndex);

        TileGrid grid = new TileGrid(GameClient.getInstance());
        int width = 74;
        // The markers row is drawn only with stickyKeys on, so the box is 24 pixels taller then.
        int height = client.settings.stickyKeys ? 74 : 50;
        // posX is kept as the distance from the right edge of the screen
        int x = grid.getGridX() - this.client.settings.posX;
        int y = this.client.settings.posY;
        // keep the HUD inside the screen
        if (x < 0) {
            x = 0;
        } else if (x > grid.getGridX() - width) {
            x = grid.getGridX() - width;
        }
        if (y < 0) {
            y = 0;
        } else if (y > grid.getGridY() - height) {
            y = grid.getGridY() - height;
        }

        this.drawBars(x, y, color);


        if (this.client.settings.stickyKeys) {
            this.drawMarkers(x, y, color);
        }

        if (this.client.settings.showHud)
            scroller.render(x, y, color);

    }

    /**
     * Valid indices are 0 to 6; any other value falls through to the palette array and is out of
     * its bounds.
     */
    public static int getColor(int colorIndex) {
        if (colorIndex == 6) {
            // The hue cycles once a second; at a clock ending in 250 ms the hue is 0.25.
            return Color.HSBtoRGB(System.currentTimeMillis() % 1000L / 1000.0F, 0.8F, 0.8F);
        }
        return palette[colorIndex];
    }

    private static void drawBars(int x, int y, int color) {
        for (KeyIndicator bar : bars)
            if (bar != null)
                bar.render(x, y, color);
    }

    private static void drawMarkers(int x, int y, int color) {
        for (Marker marker : markers) {
            if (marker != null)
                marker.render(x, y, color);
        }
    }

    public static void setState(int i) {
        state = i;
    }

    public static int getState() {
        return state;
    }

    /**
     * This is 100 only while state is 0, and 0 otherwise.
     */
    public static int getOffset() {
        return (OverlayManager.getState() == 0) ? 100 : 0;
    }
}
