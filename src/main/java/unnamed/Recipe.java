package unnamed;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Names the model of each state of a block ({@link RecipeBuilder}): the model is named after the value
 * of one property (or after the block when none is given), with a suffix; the ignored properties
 * are left out of the variant.
 */
public class Recipe extends AbstractEntryCollector {
    @Nullable
    private final NameLookup name;
    @Nullable
    private final String suffix;
    private final List ignored;

    public Recipe(@Nullable NameLookup name, @Nullable String suffix, List ignored) {
        this.name = name;
        this.suffix = suffix;
        this.ignored = ignored;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ModelResourceLocation createEntry(BlockState state) {
        // This is a copy, so removing the named and ignored properties leaves the state's own map
        // untouched, and the order is kept.
        Map properties = Maps.newLinkedHashMap(state.getProperties());
        NamespacedId blockName = Block.REGISTRY.getKey(state.getBlock());
        String location;
        if (this.name == null) {
            location = blockName.toString() + (this.suffix == null ? "" : this.suffix);
        } else {
            // The named property's value names the model and is left out of the variant. For
            // example, value "oak" with suffix "_slab" gives namespace:oak_slab.
            String value = this.name.nameOf((Comparable) properties.remove(this.name));
            location = blockName.getNamespace() + ":" + value + (this.suffix == null ? "" : this.suffix);
        }
        for (Object property : this.ignored) {
            properties.remove(property);
        }
        // The remaining properties, in the state's order, form the variant.
        return new ModelResourceLocation(location, this.join(properties));
    }
}
