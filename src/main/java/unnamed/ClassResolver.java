package unnamed;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * The kinds of entity: each class is registered under a number, a name (the key its saved data
 * carries) and an older name.
 */
public class ClassResolver {
    private static final Map<Integer, Class<?>> BY_ID = new HashMap<>();
    private static final Map<Class<?>, NamespacedId> NAMES = new HashMap<>();
    private static final Map<NamespacedId, String> ALT_NAMES = new HashMap<>();

    static {
        register(1, "dropped_item", DroppedItem.class, "DroppedItem"); // our own names, after the class
    }

    public static void register(int id, String name, Class<? extends Entity2> type, String altName) {
        NamespacedId key = new NamespacedId(name);
        BY_ID.put(id, type);
        NAMES.put(type, key);
        ALT_NAMES.put(key, altName);
    }

    @Nullable
    public static Class<?> findClass(int id) {
        return BY_ID.get(id);
    }

    @Nullable
    public static NamespacedId findName(Class<?> type) {
        return NAMES.get(type);
    }

    public static NamespacedId lookup(Class<?> type) {
        return findName(type);
    }

    public static NamespacedId resolve(Class<?> type) {
        return findName(type);
    }

    @Nullable
    public static String findAltName(NamespacedId name) {
        return ALT_NAMES.get(name);
    }

    /** Whether the entity is of the kind registered under the name. */
    public static boolean matches(Entity2 entity, NamespacedId name) {
        NamespacedId own = findName(entity.getClass());
        return own != null ? own.equals(name) : name == null;
    }
}
