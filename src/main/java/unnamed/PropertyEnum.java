package unnamed;

import com.google.common.base.Predicate;

import java.util.Collection;

/** An enum property created by the enum's class; every constant, or those a filter lets through. */
public class PropertyEnum<E extends Enum<E> & NamedValue> extends NamedEnumLookup<E> {
    protected PropertyEnum(String name, Class<E> enumClass, Collection<E> values) {
        super(name, enumClass, values);
    }

    /**
     * Every constant of the enum becomes a value of the property.
     */
    public static <E extends Enum<E> & NamedValue> NamedEnumLookup<E> create(String name, Class<E> cls) {
        return createAll(name, cls);
    }

    public static <E extends Enum<E> & NamedValue> NamedEnumLookup<E> create(String name, Class<E> cls,
                                                                              Predicate<? super E> filter) {
        // Only the constants the filter accepts become values of the property.
        return createFiltered(name, cls, filter);
    }
}
