/*
 * Declares a single no-argument hook, onTick, for implementers to fill in.
 */
package unnamed;

public interface Callback {
   void onTick();
}
