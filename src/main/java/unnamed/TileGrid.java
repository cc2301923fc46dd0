/*
 * Picks the largest whole zoom at which the display, divided by the zoom, still meets a minimum
 * size. It then stores that scaled size exactly and rounded up. The zoom cap and the minimum come
 * from the client's settings and current screen, and all values are fixed in the constructor.
 */
package unnamed;

import net.sylafen.ui.Listener;

public class TileGrid {

    private int gridX;

    private int gridY;

    private final double scaledX;

    private final double scaledY;

    private int zoom;

    public TileGrid(GameClient mc) {
        this.gridX = mc.displayWidth;
        this.gridY = mc.displayHeight;
        this.zoom = 1;
        boolean isHD = mc.isHD();

        // A zoom setting of 0 means no upper limit
        int maxZoom = mc.settings.guiScale;
        if (maxZoom == 0) {
            // Raising the cap to 1000 leaves the minimum size as the only real limit on zoom.
            maxZoom = 1000;
        }

        int minWidth = 320;
        int minHeight = 240;
        if (mc.currentScreen instanceof Listener) {
            // A Listener screen needs a larger scaled area, which usually means a smaller zoom.
            minWidth = 480;
            minHeight = 360;
        }

        // Increase the zoom while the scaled size stays at least the minimum size
        while (this.zoom < maxZoom && this.gridX / (this.zoom + 1) >= minWidth && this.gridY / (this.zoom + 1) >= minHeight) {
            ++this.zoom;
        }

        // Keep an even zoom when isHD is set
        if (isHD && this.zoom % 2 != 0 && this.zoom != 1) {
            // An odd zoom above 1 drops by one, so 3 becomes 2 and 1 is kept.
            --this.zoom;
        }

        this.scaledX = (double)this.gridX / (double)this.zoom;
        this.scaledY = (double)this.gridY / (double)this.zoom;
        // gridX and gridY now hold the scaled size rounded up rather than the display size: 1366/4
        // = 341.5 gives 342.
        this.gridX = MathUtil2.ceilDouble(this.scaledX);
        this.gridY = MathUtil2.ceilDouble(this.scaledY);
    }

    public int getGridX() {
        return this.gridX;
    }

    public int getGridY() {
        return this.gridY;
    }

    public double getScaledX() {
        return this.scaledX;
    }

    public double getScaledY() {
        return this.scaledY;
    }

    public int getZoom() {
        return this.zoom;
    }
}
