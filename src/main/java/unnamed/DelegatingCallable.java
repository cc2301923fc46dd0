/*
 * Task whose call result is the target's getName() value. Any exception from getName propagates
 * unchanged to the caller of call.
 */
package unnamed;

class DelegatingCallable implements CallableTask
{
    final ServerData2 target;

    DelegatingCallable(ServerData2 target)
    {
        this.target = target;
    }

    public String computeName() throws Exception
    {
        return this.target.getName();
    }

    @Override
    public Object call() throws Exception
    {
        return this.computeName();
    }
}
