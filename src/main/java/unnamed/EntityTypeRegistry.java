package unnamed;

import com.google.common.collect.Maps;

import java.lang.reflect.Constructor;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * The entity kinds that can be saved: each registered under the name its saved data carries, and
 * made again from that data with its (World) constructor. The same kinds stand, fuller (ids, older
 * names), in {@link ClassResolver}, whose names the spawners write: the callers read that one.
 */
public class EntityTypeRegistry {
    private static final Map<String, Class<? extends Entity2>> BY_NAME = Maps.newHashMap();
    private static final Map<Class<?>, String> NAMES = Maps.newHashMap();

    private EntityTypeRegistry() {
    }

    /**
     * A name registered again points at the new class. A class registered under two names keeps
     * only the last in NAMES, while both names still make it.
     */
    public static void register(String name, Class<? extends Entity2> type) {
        BY_NAME.put(name, type);
        NAMES.put(type, name);
    }

    /** The name the entity's kind was registered under, or null for a kind never registered. */
    @Nullable
    public static String getName(Entity2 entity) {
        // The lookup matches the exact class, so an unregistered subclass of a registered kind
        // gives null.
        return NAMES.get(entity.getClass());
    }

    /** Makes the entity the data describes and lets it read the data; null for an unknown kind. */
    @Nullable
    public static Entity2 read(NbtCompound data, World world) {
        Class<? extends Entity2> type = BY_NAME.get(data.getString("id"));
        if (type == null) {
            return null;
        }
        try {
            // Each registered kind needs a public constructor taking a World; getConstructor finds
            // no other.
            Constructor<? extends Entity2> constructor = type.getConstructor(World.class);
            Entity2 entity = constructor.newInstance(world);
            entity.readFromNbt(data);
            return entity;
        } catch (ReflectiveOperationException e) {
            // A missing constructor, or one that throws, surfaces as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
