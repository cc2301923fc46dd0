/*
 * Pairs an index with a Serializer and never changes either. Equality and hash code use only the
 * index, so two instances with the same index but different targets are equal.
 */
package unnamed;

public class IndexedTarget
{
    private final int index;
    private final Serializer target;

    public IndexedTarget(int index, Serializer target)
    {
        this.index = index;
        this.target = target;
    }

    public int getIndex()
    {
        return index;
    }

    public Serializer getTarget()
    {
        return target;
    }

    @Override
    public boolean equals(Object obj)
    {
        Object candidate = obj;
        if (Flags.isChecked())
        {
            if (this == obj)
            {
                return true;
            }

            if (obj != null)
            {
                // Classes must match exactly, so a subclass instance is not equal to this one.
                if (getClass() != obj.getClass())
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }
        else
        {
            // unchecked, the class object itself is cast, which always fails
            candidate = getClass();
        }

        IndexedTarget other = (IndexedTarget)candidate;
        return index == other.index;
    }

    @Override
    public int hashCode()
    {
        // Matches equals, which also compares only the index.
        return index;
    }
}
