/*
 * A block-state property whose values are the Directions passing a filter, handed to
 * NamedEnumLookup under the property's name.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.Collection;

public class DirectionProperty extends NamedEnumLookup<Direction> {
    protected DirectionProperty(String name, Collection<Direction> values) {
        super(name, Direction.class, values);
    }

    public static DirectionProperty create(String name) {
        return create(name, d -> true);
    }

    public static DirectionProperty create(String name, Predicate<Direction> filter) {
        // Collections2.filter answers a live view over a fresh list of all six faces, applying the
        // filter whenever the view is read.
        return new DirectionProperty(name, Collections2.filter(Lists.newArrayList(Direction.values()), filter));
    }
}
