/*
 * Single-method source of a game option view.
 */
package unnamed;

public abstract interface ViewSource
{
  public abstract GameOption createView();
}
