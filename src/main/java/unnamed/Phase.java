package unnamed;

/**
 * Whether a toast is shown or is to be taken away.
 */
public enum Phase {
   /**
    * The toast is on screen.
    */
   SHOW,
   /**
    * The toast is to be taken away.
    */
   HIDE;
}
