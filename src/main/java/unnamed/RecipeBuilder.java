/*
 * Fluent builder: setParent, setName and addEntries each return this so calls chain, and build
 * hands the collected values to a new Recipe; an unset parent or name reaches Recipe as null.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

public class RecipeBuilder
{
    private NameLookup parent;
    private String name;
    private final List entries;
    
    public RecipeBuilder() {
        this.entries = Lists.newArrayList();
    }
    
    public RecipeBuilder setParent(final NameLookup groupName) {
        this.parent = groupName;
        return this;
    }
    
    public RecipeBuilder setName(final String recipeName) {
        this.name = recipeName;
        return this;
    }
    
    public RecipeBuilder addEntries(final NameLookup[] array) {
        // Appends in array order, keeps duplicates and accumulates across calls; a null array
        // throws NullPointerException.
        Collections.addAll(this.entries, array);
        return this;
    }
    
    public Recipe build() {
        // Passes the builder's own entry list, not a copy.
        return new Recipe(this.parent, this.name, this.entries);
    }
}
