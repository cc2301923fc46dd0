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
    private static final Map<NamespacedId, Class<? extends Entity2>> BY_NAME = new HashMap<>();

    static {
        register(1, "dropped_item", DroppedItem.class, "DroppedItem"); // our own names, after the class
    }

    public static void register(int id, String name, Class<? extends Entity2> type, String altName) {
        NamespacedId key = new NamespacedId(name);
        BY_ID.put(id, type);
        NAMES.put(type, key);
        ALT_NAMES.put(key, altName);
        BY_NAME.put(key, type);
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

    /** The name the entity's kind was registered under, as its saved data carries it; null for a kind never registered. */
    @Nullable
    public static String getName(Entity2 entity) {
        NamespacedId name = findName(entity.getClass());
        return name == null ? null : name.toString();
    }

    /** Makes the entity the data describes (its kind by the data's "id") and lets it read the data; null for an unknown kind. */
    @Nullable
    public static Entity2 read(NbtCompound data, World world) {
        Class<? extends Entity2> type = BY_NAME.get(new NamespacedId(data.getString("id")));
        if (type == null) {
            return null;
        }
        try {
            Entity2 entity = type.getConstructor(World.class).newInstance(world);
            entity.readFromNbt(data);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the entity is of the kind registered under the name. */
    public static boolean matches(Entity2 entity, NamespacedId name) {
        NamespacedId own = findName(entity.getClass());
        return own != null ? own.equals(name) : name == null;
    }
}
