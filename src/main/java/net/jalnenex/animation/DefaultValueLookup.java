/*
 * Resolves a name by checking NamedValue constants first, then WorldSettings2 constants. It
 * returns null when neither matches.
 */
package net.jalnenex.animation;

import unnamed.Entity2;

/**
 * Default lookup: tries named values first, then entity properties.
 *
 */
public class DefaultValueLookup implements ValueLookup {

    @Override
    public TypedValue lookup(String name)
    {

        NamedValue element = NamedValue.byName(name);
        Entity2[] entities = ValueType.getEntities();

        if (element != null) {
            return element;
        }

        // Reached only when no NamedValue has this name.
        WorldSettings2 worldValue = WorldSettings2.byName(name);

        if (worldValue == null) {
            return null;
        }
        return worldValue;
    }
}
