/*
 * Item source with two entries created per instance, a PrimaryEntry then a SecondaryEntry.
 * getItems returns the live list itself. getRenderer builds a fresh translation component from
 * NAME_KEY with no arguments.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class EntryList implements ItemSource
{
    private final List entries = Lists.newArrayList();
    private static final String NAME_KEY = "".intern();

    public EntryList()
    {
        this.entries.add(new PrimaryEntry());
        this.entries.add(new SecondaryEntry());
    }

    @Override
    public List getItems()
    {
        return this.entries;
    }

    @Override
    public Packet2 getRenderer()
    {
        return new ChatComponentTranslation(NAME_KEY, new Object[0]);
    }
}
