package unnamed;

/**
 * The icons of the tutorial's toasts, drawn at a toast's left. A blank placeholder: the icons' cells on the toast
 * sheet (Owner.TEXTURE) are named in no file, so no icon draws anything yet.
 */
public enum PanelIcon implements Widget {
   DEFAULT,
   MAIN;

   @Override
   public void draw(TaskSlotPool pool, int x, int y) {
   }
}
