package unnamed;

/**
 * An icon a toast draws at its left.
 */
public interface Widget {
   /** Draws the icon with its top left corner at x, y of the toast area. */
   void draw(TaskSlotPool pool, int x, int y);
}
