/*
 * Compares two int indexes by the values at those positions in two parallel key arrays, held by
 * reference. With Flags.isActive() the secondary key breaks ties on the primary key. With the flag
 * off, only primary keys count, so tied indexes compare equal. The boxed overload unboxes its
 * arguments and uses the int version.
 */
package unnamed;

import it.unimi.dsi.fastutil.ints.IntComparator;

class IndexedComparator implements IntComparator
{
    final int[] primaryKeys;
    final int[] secondaryKeys;
    final SearchIndex owner;

    IndexedComparator(SearchIndex owner, int[] primaryKeys, int[] secondaryKeys)
    {
        this.owner = owner;
        this.primaryKeys = primaryKeys;
        this.secondaryKeys = secondaryKeys;
    }

    public int compare(int first, int second)
    {
        boolean flag = Flags.isActive();
        // Example: with primaryKeys {5,5} and secondaryKeys {2,9}, compare(0,1) gets 0 from the
        // primary keys, then -1 from the secondary keys when the flag is on.
        int i = Integer.compare(this.primaryKeys[first], this.primaryKeys[second]);

        if (!flag)
        {
            return i;
        }
        else
        {
            // Ties on the primary key fall back to the secondary key
            return i != 0 ? i : Integer.compare(this.secondaryKeys[first], this.secondaryKeys[second]);
        }
    }

    public int compareBoxed(Integer first, Integer second)
    {
        // Unboxing a null argument throws NullPointerException.
        return this.compare(first.intValue(), second.intValue());
    }

    @Override
    public int compare(Integer first, Integer second)
    {
        return this.compareBoxed(first, second);
    }
}
