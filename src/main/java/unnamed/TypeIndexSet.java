/*
 * A set that keeps every element in one main list and also in per-class lists, so the elements
 * assignable to a class can be read without scanning them all. A class is indexed through
 * register, which back-fills matching existing elements and also records the class in a static set
 * that each later instance registers at construction. add and remove walk every indexed class and
 * update the list of each class the element is assignable to. Iteration and size use only the main
 * list, and isEmpty reads a flag refreshed after each change.
 */
package unnamed;

import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TypeIndexSet<T>
        extends AbstractSet<T> {
    private final Class<T> baseClass;
    /**
     * The base class maps to the values list object itself, so adding an element under the base
     * class also puts it in values and counts it in size.
     */
    final Map<Class<?>, List<T>> typeMap = Maps.newHashMap();
    /**
     * An identity set, so classes are matched by reference; it holds the base class plus each
     * registered class.
     */
    private final Set<Class<?>> knownTypes = Sets.newIdentityHashSet();
    private final List<T> values = Lists.newArrayList();
    // Types registered by any instance; every new instance indexes them as well
    private static final Set<Class<?>> ALL_TYPES = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /**
     * isEmpty returns this field instead of checking values, so it is only accurate while every
     * change goes through add, remove or addToLists.
     */
    public boolean empty;
    private static final String MESSAGE_PREFIX;

    static {
        // Decode the obfuscated string
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        while (length > index) {
            int key = 119;
            switch (index % 7) {
                case 0: {
                    key ^= 25;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                case 1: {
                    key ^= 68;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                case 2: {
                    key ^= 25;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                case 3: {
                    key ^= 23;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                case 4: {
                    key ^= 44;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                case 5: {
                    key ^= 3;
                    chars[index] = (char)(chars[index] ^ key);
                    break;
                }
                default: {
                    key ^= 28;
                    chars[index] = (char)(chars[index] ^ key);
                }
            }
            ++index;
        }
        MESSAGE_PREFIX = new String(chars).intern();
    }

    public TypeIndexSet(Class<T> parClass) {
        this.baseClass = parClass;
        this.knownTypes.add(parClass);
        this.typeMap.put(parClass, this.values);
        // values is still empty at this point, so registering the shared classes only records them
        // and back-fills nothing.
        for (Class<?> clazz : ALL_TYPES) {
            this.register(clazz);
        }
        this.empty = this.values.isEmpty();
    }

    protected void register(Class<?> parClass) {
        ALL_TYPES.add(parClass);
        int size = this.values.size();
        for (int i = 0; i < size; i++) {
            T item = this.values.get(i);
            if (parClass.isAssignableFrom(item.getClass())) {
                // Existing elements that are instances of the new class are copied into its list,
                // so a class registered later still sees earlier elements.
                this.addToLists(item, parClass);
            }
        }
        this.knownTypes.add(parClass);
    }

    protected Class<?> resolveType(Class<?> clazz) {
        boolean flag = Flags.branchFlag();
        boolean known = this.baseClass.isAssignableFrom(clazz);
        // On the flagged path a class outside the base type throws IllegalArgumentException naming
        // it, and a subtype is registered only the first time it is seen; the argument is returned
        // unchanged.
        if (flag) {
            if (!known) {
                throw new IllegalArgumentException(MESSAGE_PREFIX + clazz);
            }
            known = this.knownTypes.contains(clazz);
        }
        if (!known) {
            this.register(clazz);
        }
        return clazz;
    }

    @Override
    public boolean add(T parT) {
        boolean flag = Flags.loopFlag();
        Iterator<Class<?>> iterator = this.knownTypes.iterator();
        while (iterator.hasNext()) {
            Class<?> clazz = iterator.next();
            // Example: with base class Object and Number also indexed, adding an Integer puts it
            // in both lists, and the Object list is values itself.
            boolean assignable = clazz.isAssignableFrom(parT.getClass());
            if (flag) {
                return assignable;
            }
            if (assignable) {
                this.addToLists(parT, clazz);
            }
        }
        // No duplicate check is made: an element already present is appended again and true is
        // still returned.
        this.empty = this.values.size() == 0;
        return true;
    }

    private void addToLists(T parT, Class<?> parClass) {
        List<T> list = this.typeMap.get(parClass);
        if (list == null) {
            // A known class without a list yet gets a new list holding just this element.
            this.typeMap.put(parClass, Lists.newArrayList(parT));
        } else {
            list.add(parT);
        }
        this.empty = this.values.size() == 0;
    }

    @Override
    public boolean remove(Object object) {
        boolean removed = false;
        boolean flag = Flags.loopFlag();
        Iterator<Class<?>> iterator = this.knownTypes.iterator();
        while (iterator.hasNext()) {
            Class<?> clazz = iterator.next();
            // object.getClass() runs without a null check, so remove(null) throws
            // NullPointerException.
            if (clazz.isAssignableFrom(object.getClass())) {
                List<T> list = this.typeMap.get(clazz);
                if (list != null) {
                    // List.remove drops only the first equal element, so an element added twice
                    // stays in each list once.
                    if (list.remove(object)) {
                        removed = true;
                    }
                }
            }
            if (!flag) continue;
            break;
        }
        this.empty = this.values.size() == 0;
        return removed;
    }

    @Override
    public boolean contains(Object object) {
        // Searches only the view for the object's runtime class, and a null argument throws
        // NullPointerException.
        return Iterators.contains(this.view(object.getClass()).iterator(), object);
    }

    public <S> Iterable<S> view(Class<S> parClass) {
        return new TypeIndexView(this, parClass);
    }

    @Override
    public Iterator<T> iterator() {
        boolean flag = Flags.loopFlag();
        if (flag || !this.values.isEmpty()) {
            // The iterator is unmodifiable, so removals must go through remove to keep the
            // per-class lists in step.
            return Iterators.unmodifiableIterator(this.values.iterator());
        }
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return this.values.size();
    }

    @Override
    public boolean isEmpty() {
        return this.empty;
    }
}
