package unnamed;

import com.google.common.collect.Iterators;

import java.util.Iterator;
import java.util.Random;

/** Groups of directions that the world code walks over; the horizontal group in the order of {@link Direction2#HORIZONTALS}. */
public enum Directions implements Iterable<Direction2>, com.google.common.base.Predicate<Direction2> {
    HORIZONTAL(Direction2.HORIZONTALS);

    private final Direction2[] members;

    Directions(Direction2[] members) {
        this.members = members;
    }

    public Direction2[] directions() {
        // A copy, so callers can't change the group.
        return this.members.clone();
    }

    /** One of the group, picked at random. */
    public Direction2 random(Random random) {
        return this.members[random.nextInt(this.members.length)];
    }

    /** Whether the direction is one of the group (a facing property's filter). */
    @Override
    public boolean apply(Direction2 direction) {
        // Identity suffices since both are enum constants; null gives false.
        for (Direction2 member : this.members) {
            if (member == direction) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Iterator<Direction2> iterator() {
        // Iterates the array itself; the Guava iterator does not support remove.
        return Iterators.forArray(this.members);
    }
}
