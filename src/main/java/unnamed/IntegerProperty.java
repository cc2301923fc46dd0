/*
 * A named integer property whose allowed values are every whole number from min to max. values()
 * hands out that set. find turns text back into a value only when it parses and lies in the set.
 * nameOf writes a value as decimal digits, so find(nameOf(v)) returns v for each allowed v.
 */
package unnamed;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;

public class IntegerProperty extends EnumLookup<Integer> {
    private final ImmutableSet<Integer> allowed;

    protected IntegerProperty(String name, int min, int max) {
        super(name, Integer.class);
        if (min < 0) {
            throw new IllegalArgumentException("the least value of " + name + " is below 0");
        }
        if (max <= min) {
            throw new IllegalArgumentException("the greatest value of " + name + " is not above its least, " + min);
        }
        // For example, min 0 and max 3 give {0, 1, 2, 3}. The checks above refuse min 2 with max
        // 2, so every property has at least two values.
        ImmutableSet.Builder<Integer> builder = ImmutableSet.builder();
        for (int i = min; i <= max; ++i) {
            builder.add(i);
        }
        this.allowed = builder.build();
    }

    public static IntegerProperty create(String name, int min, int max) {
        return new IntegerProperty(name, min, max);
    }

    @Override
    public Collection<Integer> values() {
        return this.allowed;
    }

    @Override
    public Optional<Integer> find(String name) {
        // Text that isn't a decimal int, or lies beyond int range, gives absent instead of
        // throwing.
        try {
            Integer value = Integer.valueOf(name);
            return this.allowed.contains(value) ? Optional.of(value) : Optional.absent();
        } catch (NumberFormatException e) {
            return Optional.absent();
        }
    }

    @Override
    public String nameOf(Integer value) {
        return value.toString();
    }
}
