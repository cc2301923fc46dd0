package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Iterator;

public abstract class AbstractIndexedNode implements BlockState {

    private static final Joiner keyJoiner = Joiner.on(',');
    private static final Function entryFormatter = new EntryFormatter();
    private int cachedCount = -1;
    private int cachedPosition = -1;
    private int cachedOrdinal = -1;
    private NamespacedId backingStore = null;

    public int getCount() {
        int flag = Registry.secondaryFlag() ? 1 : 0;
        if(flag != 0) {
            return this.cachedCount;
        }

        // computed on first use, then cached
        if(this.cachedCount < 0) {
            this.cachedCount = Registry.getId(this.getBlock());
        }
        return this.cachedCount;
    }

    public int getOrdinal() {
        int flag = Registry.primaryFlag() ? 1 : 0;
        if(flag == 0) {
            return this.cachedOrdinal;
        }

        // computed on first use, then cached
        if(this.cachedOrdinal < 0) {
            this.cachedOrdinal = this.getBlock().getIndex(this);
        }
        return this.cachedOrdinal;
    }

    @Override
    public BlockState filter(Property2 property) {
        return this.withValue(property, (Comparable)findEqual(property.getValues(), this.getValue(property)));
    }

    // returns the element following the one equal to current, wrapping around to the first
    protected static Object findEqual(Collection values, Object current) {
        int flag = Registry.secondaryFlag() ? 1 : 0;
        Iterator iterator = values.iterator();

        while(iterator.hasNext()) {
            if(iterator.next().equals(current)) {
                if(flag != 0) {
                    return iterator;
                }
                if(iterator.hasNext()) {
                    return iterator.next();
                }
                return values.iterator().next();
            }
        }

        return iterator.next();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int flag = Registry.secondaryFlag() ? 1 : 0;
        builder.append(Registry.blockNames.getName(this.getBlock()));
        if(flag == 0 && !this.getProperties().isEmpty()) {
            builder.append("[");
            keyJoiner.appendTo(builder, Iterables.transform(this.getProperties().entrySet(), entryFormatter));
            builder.append("]");
        }

        return builder.toString();
    }
}
