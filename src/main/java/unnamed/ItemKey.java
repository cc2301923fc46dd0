/*
 * Key that pairs a Goal position with an index, a mutable flag and its owning TaskScheduler.
 * equals and hashCode use only the position, so two keys with different indexes are equal when
 * their positions match.
 */
package unnamed;

import javax.annotation.Nullable;

class ItemKey
{
    public final Goal position;
    public final int index;
    public boolean flag;

    final TaskScheduler owner;

    public ItemKey(TaskScheduler owner, int indexIn, Goal positionIn)
    {
        this.owner = owner;
        this.index = indexIn;
        this.position = positionIn;
    }

    @Override
    public boolean equals(@Nullable Object other)
    {
        boolean enabled = Flags.isEnabled();

        // Without the enabled flag, an identity match returns true early and a class check guards
        // the cast. With the flag, the cast happens directly.
        if (!enabled && this == other)
        {
            return true;
        }
        else if (enabled || other != null && this.getClass() == other.getClass())
        {
            ItemKey itemkey = (ItemKey)other;
            return this.position.equals(itemkey.position);
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return this.position.hashCode();
    }
}
