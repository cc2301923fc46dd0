package unnamed;

import java.util.concurrent.Callable;

/**
 * The detail of an error report that tells the size of each level of the sprite's page that failed.
 */
public class PageSnapshot implements Callable<String> {
    private final Sprite sprite;
    private final int[][] page;

    public PageSnapshot(Sprite sprite, int[][] page) {
        this.sprite = sprite;
        this.page = page;
    }

    @Override
    public String call() {
        StringBuilder text = new StringBuilder();
        for (int level = 0; level < this.page.length; ++level) {
            if (text.length() > 0) {
                text.append(", ");
            }
            int[] pixels = this.page[level];
            // A level with no pixels is reported as "null".
            if (pixels == null) {
                text.append("null");
            } else {
                // Each level halves the width, but never below 1. For example, a tile width of 16
                // at level 2 gives 4, and 16 pixels then read "4x4".
                int width = Math.max(1, this.sprite.getTileWidth() >> level);
                text.append(width).append('x').append(pixels.length / width);
            }
        }
        return text.toString();
    }
}
