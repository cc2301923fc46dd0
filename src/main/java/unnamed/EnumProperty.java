/*
 * Builds facing properties whose allowed values are the Direction2 constants, either all of them
 * or only those a filter accepts.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import java.util.Collection;

/** A facing property: all six faces, or those a filter lets through. */
public class EnumProperty extends NamedEnumLookup<Direction2> {
    protected EnumProperty(String name, Collection<Direction2> values) {
        super(name, Direction2.class, values);
    }

    public static EnumProperty create(String name) {
        // The filter here accepts every direction.
        return create(name, d -> true);
    }

    public static EnumProperty create(String name, Predicate<Direction2> filter) {
        // Collections2.filter gives a filtered view over a fresh list of every constant; a filter
        // that rejects all would leave no values.
        return new EnumProperty(name, Collections2.filter(Lists.newArrayList(Direction2.values()), filter));
    }
}
