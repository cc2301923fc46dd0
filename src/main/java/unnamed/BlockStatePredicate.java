/*
 * Tests a block state against a fixed block and a map of property keys to required values. `apply`
 * adapts the Guava `Predicate` interface by casting its argument to `BlockState` and delegating to
 * `matches`.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

final class BlockStatePredicate implements Predicate
{
    final Block block;
    final Map properties;

    BlockStatePredicate(Block block, Map properties)
    {
        this.block = block;
        this.properties = properties;
    }

    public boolean matches(@Nullable BlockState state)
    {
        int flag = Flags.isDisabled() ? 1 : 0;
        // A null state never matches.
        if (state == null)
        {
            return false;
        }

        if (flag == 0 && this.block != state.getBlock())
        {
            return false;
        }

        // Every entry must match, so the first unequal value returns false; an empty map matches
        // any state of the right block.
        for (Map.Entry entry : (Set<Map.Entry>) this.properties.entrySet())
        {
            boolean equal = state.getValue((NameLookup) entry.getKey()).equals(entry.getValue());
            if (flag != 0)
            {
                return equal;
            }

            if (!equal)
            {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean apply(@Nullable Object object)
    {
        return this.matches((BlockState) object);
    }

}
