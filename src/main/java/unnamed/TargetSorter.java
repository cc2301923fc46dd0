/*
 * Orders entities by squared distance from a reference entity, nearest first.
 */
package unnamed;

import java.util.Comparator;

public class TargetSorter implements Comparator
{
    private final Entity2 reference;

    public TargetSorter(Entity2 entityIn)
    {
        this.reference = entityIn;
    }

    public int compareDistance(Entity2 first, Entity2 second)
    {
        double d0 = this.reference.getDistanceSq(first);
        double d1 = this.reference.getDistanceSq(second);

        if (d0 < d1)
        {
            return -1;
        }
        else
        {
            // Equal distances return 0, and so does NaN, since neither comparison holds.
            return d0 > d1 ? 1 : 0;
        }
    }

    @Override
    public int compare(Object first, Object second)
    {
        // The raw Comparator casts, so a non-Entity2 argument throws ClassCastException.
        return this.compareDistance((Entity2)first, (Entity2)second);
    }
}
