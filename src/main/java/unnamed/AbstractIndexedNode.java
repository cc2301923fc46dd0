/*
 * A block state that caches its block's id and its own metadata in fields where -1 means not yet
 * computed, with Registry flags deciding whether the cache is used. filter advances one property
 * to the next value in its value collection through findEqual, wrapping at the end, and toString
 * prints the block's registry name followed by its properties.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public abstract class AbstractIndexedNode extends BlockState {

    private static final Joiner keyJoiner = Joiner.on(',');
    /**
     * Applied to each property entry in toString; keyJoiner joins the resulting pieces with
     * commas.
     */
    private static final Function entryFormatter = new EntryFormatter();
    /**
     * The value -1 marks a cached number as not yet computed, which is why the getters test for
     * values below zero.
     */
    private int cachedCount = -1;
    private int cachedPosition = -1;
    private int cachedOrdinal = -1;
    private NamespacedId backingStore = null;

    protected AbstractIndexedNode(Block block, ImmutableMap<NameLookup<?>, Comparable<?>> properties, Map<Map<NameLookup<?>, Comparable<?>>, BlockState> siblings) {
        super(block, properties, siblings);
    }

    public int getCount() {
        int flag = Registry.secondaryFlag() ? 1 : 0;
        if(flag != 0) {
            return this.cachedCount;
        }

        // computed on first use, then cached
        if(this.cachedCount < 0) {
            this.cachedCount = Block.getIdFromBlock(this.getBlock());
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
            this.cachedOrdinal = this.getBlock().getMetaFromState(this);
        }
        return this.cachedOrdinal;
    }

    public BlockState filter(Property2 property) {
        // For values [a, b, c] with current value c, findEqual yields a, so repeated calls cycle
        // through every value of the property.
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

        // Reached only when no element equals current, so current must be present; otherwise next
        // on the exhausted iterator throws NoSuchElementException.
        return iterator.next();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int flag = Registry.secondaryFlag() ? 1 : 0;
        builder.append(Block.REGISTRY.getNameForObject(this.getBlock()));
        // Properties are bracketed only when there are any, so a state with none prints just the
        // block name.
        if(flag == 0 && !this.getProperties().isEmpty()) {
            builder.append("[");
            keyJoiner.appendTo(builder, Iterables.transform(this.getProperties().entrySet(), entryFormatter));
            builder.append("]");
        }

        return builder.toString();
    }
}
