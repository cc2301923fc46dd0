/*
 * Callbacks for entering and exiting a target, plus an enabled check.
 */
package unnamed;

public abstract interface Listener3
{
  public abstract void onEnter(ListenerTarget target);
  
  public abstract void onExit(ListenerTarget target);
  
  public abstract boolean isEnabled();
}
