/*
 * Callback interface whose single method receives a Hotbar to act on.
 */
package unnamed;

public interface Listener4 {
   void accept(Hotbar hotbar);
}
