/*
 * Maps a chosen subset of an enum's constants to and from the names their getName returns, on top
 * of EnumLookup. Every static factory ends in createFromCollection, which calls the constructor.
 * The constructor copies the values into an immutable set and fills a name map, throwing on any
 * repeated name. find and nameOf then serve lookups in both directions, and equals and hashCode
 * cover the base state plus both collections.
 */
package unnamed;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.Collections2;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;

public class NamedEnumLookup<E extends Enum<E> & NamedValue> extends EnumLookup<E> {

    /**
     * Immutable copy of the accepted constants, kept in first-seen order with repeats dropped.
     */
    private final ImmutableSet<E> values;
    /**
     * Name to constant map; filled only in the constructor and not changed afterwards.
     */
    private final Map<String, E> byName;

    protected NamedEnumLookup(String name, Class<E> enumClass, Collection<E> values) {
        super(name, enumClass);
        this.byName = Maps.newHashMap();
        this.values = ImmutableSet.copyOf(values);

        // Iterates the argument rather than the set, so a constant passed twice also fails,
        // because its name is already present on the second visit.
        for (E v : values) {
            String n = v.getName();
            if (this.byName.containsKey(n)) {
                throw new IllegalArgumentException(errorPrefix + n + "");
            }
            this.byName.put(n, v);
        }
    }

    @Override
    public Collection<E> values() {
        return values;
    }

    @Override
    public Optional<E> find(String name) {
        // An unknown name gives an absent Optional rather than an exception.
        E v = byName.get(name);
        return Optional.fromNullable(v);
    }

    @Override
    public String nameOf(E value) {
        return value.getName();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NamedEnumLookup)) return false;
        // Base-class state must match before the set and map are compared.
        if (!super.equals(o)) return false;

        NamedEnumLookup<?> that = (NamedEnumLookup<?>) o;
        return values.equals(that.values) && byName.equals(that.byName);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + values.hashCode();
        result = 31 * result + byName.hashCode();
        return result;
    }

    public static <E extends Enum<E> & NamedValue> NamedEnumLookup<E> create(String name, Class<E> cls) {
        return createAll(name, cls);
    }

    public static <E extends Enum<E> & NamedValue> NamedEnumLookup<E> createAll(String name, Class<E> cls) {
        // create and createAll both accept every constant of cls, in declaration order.
        return createFiltered(name, cls, Predicates.alwaysTrue());
    }

    public static <E extends Enum<E> & NamedValue> NamedEnumLookup<E> createFiltered(String name, Class<E> cls,
                                                                                     Predicate<? super E> filter) {
        // Collections2.filter returns a live view; the constructor walks it and keeps its own
        // copy, so later changes cannot reach the lookup.
        Collection<E> values = Collections2.filter(Lists.newArrayList(cls.getEnumConstants()), filter);
        return createFromCollection(name, cls, values);
    }

    public static <E extends Enum<E> & NamedValue> NamedEnumLookup<E> createFromArray(String name, Class<E> cls,
                                                                                      E[] values) {
        return createFromCollection(name, cls, Lists.newArrayList(values));
    }

    public static <E extends Enum<E> & NamedValue> NamedEnumLookup<E> createFromCollection(String name, Class<E> cls,
                                                                                           Collection<E> values) {
        return new NamedEnumLookup<>(name, cls, values);
    }

    /**
     * Text placed before the duplicate name in the constructor's exception message; set once by
     * the static block below.
     */
    private static final String errorPrefix;

    static {
        // the literal is stored xor-encoded and decoded once at class load
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 72;
                    break;
                case 1:
                    key = 40;
                    break;
                case 2:
                    key = 97;
                    break;
                case 3:
                    key = 60;
                    break;
                case 4:
                    key = 36;
                    break;
                case 5:
                    key = 21;
                    break;
                default:
                    key = 23;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (45 ^ key));
            i++;
        } while (i < chars.length);
        errorPrefix = new String(chars).intern();
    }
}
