/*
 * Builds every state a block can take as the product of its properties' value lists and keeps them
 * in an immutable list whose first entry is the base state. Properties are also stored by name in
 * declaration order, and a repeated name aborts construction. Every state is handed one shared map
 * from value combination to state, complete once construction ends. The many default-state
 * accessors all return that base state.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Every state a block can be in: one for each combination of its properties' values. */
public class BlockStateContainer {
    private final Block block;
    private final ImmutableMap<String, NameLookup<?>> properties;
    private final ImmutableList<BlockState> validStates;

    public BlockStateContainer(Block block, NameLookup<?>... properties) {
        this.block = block;
        Map<String, NameLookup<?>> byName = new LinkedHashMap<>();
        for (NameLookup<?> p : properties) {
            // put returns the earlier entry, so a second property with the same name throws before
            // any state exists.
            if (byName.put(p.getName(), p) != null) {
                throw new IllegalArgumentException(block + " names the property " + p.getName() + " twice");
            }
        }
        this.properties = ImmutableMap.copyOf(byName);

        List<Map<NameLookup<?>, Comparable<?>>> combos = new ArrayList<>();
        // One empty combination seeds the product; with no properties exactly one state with no
        // values results.
        combos.add(new LinkedHashMap<>());
        for (NameLookup<?> p : properties) {
            List<Map<NameLookup<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<NameLookup<?>, Comparable<?>> combo : combos) {
                // Each property multiplies the list, later ones varying fastest: two properties of
                // 2 and 3 values give 1, then 2, then 6 combinations.
                for (Comparable<?> value : p.values()) {
                    Map<NameLookup<?>, Comparable<?>> m = new LinkedHashMap<>(combo);
                    m.put(p, value);
                    next.add(m);
                }
            }
            combos = next;
        }

        Map<Map<NameLookup<?>, Comparable<?>>, BlockState> siblings = new HashMap<>();
        ImmutableList.Builder<BlockState> states = ImmutableList.builder();
        for (Map<NameLookup<?>, Comparable<?>> combo : combos) {
            // The siblings map is still filling here; it holds every state only after the loop.
            BlockState state = new BlockState(block, ImmutableMap.copyOf(combo), siblings);
            siblings.put(new HashMap<>(combo), state);
            states.add(state);
        }
        this.validStates = states.build();
    }

    public Block getBlock() {
        return this.block;
    }

    public BlockState getBaseState() {
        // The first combination takes each property's first value; a property with no values
        // leaves the list empty and this throws.
        return this.validStates.get(0);
    }

    /** The base state under the names blocks start their default state from. */
    public BlockState create() {
        return this.getBaseState();
    }

    public BlockState builder() {
        return this.getBaseState();
    }

    public BlockState defaultState() {
        return this.getBaseState();
    }

    public BlockState getInstance() {
        return this.getBaseState();
    }

    public BlockState baseState() {
        return this.getBaseState();
    }

    public BlockState defaultBuilder() {
        return this.getBaseState();
    }

    public BlockState defaults() {
        return this.getBaseState();
    }

    public ImmutableList<BlockState> getValidStates() {
        return this.validStates;
    }

    public List<NameLookup<?>> getProperties() {
        return ImmutableList.copyOf(this.properties.values());
    }

    public NameLookup<?> getProperty(String name) {
        // Null for a name no property has.
        return this.properties.get(name);
    }

    @Override
    public String toString() {
        return this.block + " " + Arrays.toString(this.properties.keySet().toArray());
    }
}
