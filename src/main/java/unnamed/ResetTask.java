/*
 * A Task3 bound to a Wolf owner, whose reset does nothing.
 */
package unnamed;

class ResetTask extends Task3
{
    final Wolf owner;

    public ResetTask(Wolf owner, Entity attacker)
    {
        super(attacker);
        this.owner = owner;
    }

    @Override
    public void reset()
    {
    }
}
