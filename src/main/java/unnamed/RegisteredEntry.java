/*
 * A SortValue whose registration also adds it to Achievement.ENTRIES, after the base registration,
 * and returns itself for chaining.
 */
package unnamed;

public class RegisteredEntry extends SortValue
{
    public RegisteredEntry(String name, Packet2 packet, IntFormatter options)
    {
        super(name, packet, options);
    }

    public RegisteredEntry(String name, Packet2 packet)
    {
        super(name, packet);
    }

    @Override
    public SortValue register()
    {
        super.register();
        Achievement.ENTRIES.add(this);
        return this;
    }
}
