/*
 * Returns a fixed default, given at construction, whenever the inherited registry lookup yields
 * null.
 */
package unnamed;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class DefaultValueWrapper extends SimpleRegistry {

    private final Object defaultValue;

    public DefaultValueWrapper(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Nonnull
    @Override
    public Object get(@Nullable Object value) {
        final Object lookup = super.get(value);
        return lookup == null ? this.defaultValue : lookup;
    }
}
