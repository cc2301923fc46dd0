/*
 * Contract for objects that have a level, a delay, an enabled state and a reset.
 */
package unnamed;

public interface TickListener {
   void setLevel(int level);

   boolean isEnabled();

   void setDelay(int delay);

   void reset();
}
