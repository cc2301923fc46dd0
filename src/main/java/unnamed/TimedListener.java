/*
 * Callback that gets a progress value and a time on each update.
 */
package unnamed;

public interface TimedListener
{
    void onUpdate(float progress, long time);
}
