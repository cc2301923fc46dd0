/*
 * Holds a property's name and value class, and leaves its values to the subclass. Two properties
 * are equal when both name and value class match, whatever their values, and they print as
 * name=values.
 */
package unnamed;

/** The name and value type that every block state property has; the values come from the subclass. */
public abstract class EnumLookup<T extends Comparable<T>> implements Property2<T> {
    private final String name;
    private final Class<T> valueClass;

    protected EnumLookup(String name, Class<T> valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Class<T> getValueClass() {
        return this.valueClass;
    }

    @Override
    public String toString() {
        return this.name + "=" + this.values();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EnumLookup)) {
            return false;
        }
        EnumLookup<?> other = (EnumLookup<?>) o;
        return this.valueClass.equals(other.valueClass) && this.name.equals(other.name);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields that equals compares, so equal properties get equal
        // hashes; values are left out to match equals.
        return 31 * this.valueClass.hashCode() + this.name.hashCode();
    }
}
