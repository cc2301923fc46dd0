package unnamed;

import javax.annotation.Nullable;

public class Slot4
{
    public static final Direction2 NONE = null;
    public final Direction2 parent;
    public final int index;
    public final String label;
    public final Metadata source;

    public Slot4(@Nullable Direction2 parent, int index, String label, Metadata source)
    {
        this.parent = parent;
        this.index = index;
        this.label = label;
        this.source = source;
    }
}
