/*
 * Built by create and then extended with chained addCondition calls, each of which registers a
 * test on one property's value. matches first rejects null and the states of other blocks, then
 * requires every registered test to pass.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Matches the states of one block whose property values each pass the condition set for that
 * property; the conditions act as a conjunction.
 */
public class PropertyMatcher implements Predicate<BlockState> {
    private final Block block;
    private final Map<NameLookup, Predicate> conditions = new HashMap<>();

    private PropertyMatcher(Block block) {
        this.block = block;
    }

    public static PropertyMatcher create(Block block) {
        return new PropertyMatcher(block);
    }

    public PropertyMatcher addCondition(NameLookup property, Predicate condition) {
        // A second condition for the same property replaces the first, since the map keeps one per
        // key.
        this.conditions.put(property, condition);
        return this;
    }

    public boolean matches(@Nullable BlockState state) {
        if (state == null || state.getBlock() != this.block) {
            return false;
        }
        for (Map.Entry<NameLookup, Predicate> entry : this.conditions.entrySet()) {
            // Each test gets the state's value for its property. With no conditions, any state of
            // the block matches.
            if (!entry.getValue().apply(state.getProperties().get(entry.getKey()))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean apply(@Nullable BlockState state) {
        return this.matches(state);
    }
}
