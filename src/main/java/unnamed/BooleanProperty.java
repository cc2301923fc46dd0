/*
 * A property whose only values are true and false, built on EnumLookup; find and nameOf turn each
 * value to and from the words "true" and "false".
 */
package unnamed;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;

public class BooleanProperty extends EnumLookup<Boolean> {
    private final ImmutableSet<Boolean> allowed = ImmutableSet.of(true, false);

    protected BooleanProperty(String name) {
        super(name, Boolean.class);
    }

    public static BooleanProperty create(String name) {
        return new BooleanProperty(name);
    }

    public static BooleanProperty of(String name) {
        return new BooleanProperty(name);
    }

    @Override
    public Collection<Boolean> values() {
        return this.allowed;
    }

    @Override
    public Optional<Boolean> find(String name) {
        // Anything but those exact lower-case words, null included, gives absent; Boolean.valueOf
        // alone would read any other string as false.
        return "true".equals(name) || "false".equals(name) ? Optional.of(Boolean.valueOf(name)) : Optional.absent();
    }

    @Override
    public String nameOf(Boolean value) {
        return value.toString();
    }
}
