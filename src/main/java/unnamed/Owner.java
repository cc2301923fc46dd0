package unnamed;

/**
 * A toast: a small panel that slides in at the top right of the screen, draws itself in the toast area and says,
 * each frame, whether it is still to be shown.
 */
public interface Owner {
   /** The toasts' sheet: the panel backgrounds and icons. Its path is among the hidden strings. */
   NamespacedId TEXTURE = new NamespacedId("");

   /** Draws the toast at the area's origin; time is the milliseconds it has been shown. Answers whether it stays. */
   Phase render(TaskSlotPool pool, long time);
}
