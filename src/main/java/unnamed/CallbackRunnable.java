/*
 * Runnable adapter whose run() calls enable() on the NamedToggle given at construction.
 */
package unnamed;

public class CallbackRunnable implements Runnable
{

    private final NamedToggle callback;

    public CallbackRunnable( final NamedToggle toggle )
    {
        this.callback = toggle;
    }

    @Override
    public void run()
    {
        this.callback.enable();
    }
}
