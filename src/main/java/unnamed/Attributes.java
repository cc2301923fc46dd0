package unnamed;

import java.lang.reflect.Field;

/**
 * Reads and writes fields found by reflection, of classes that may be absent: a field that cannot
 * be found reads as null and is not written.
 */
public class Attributes {
    /** The field's value on the instance (null for a static field), or null when it cannot be read. */
    public static Object read(Object instance, FieldAccessor accessor) {
        Field field = accessor.resolveField();
        if (field == null) {
            return null;
        }
        try {
            return field.get(instance);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            Log.warn("Cannot read field " + field.getName() + ": " + e);
            return null;
        }
    }

    /** Sets the field on the instance (null for a static field); answers whether it was set. */
    public static boolean write(Object instance, FieldAccessor accessor, Object value) {
        Field field = accessor.resolveField();
        if (field == null) {
            return false;
        }
        try {
            field.set(instance, value);
            return true;
        } catch (IllegalAccessException | IllegalArgumentException e) {
            Log.warn("Cannot write field " + field.getName() + ": " + e);
            return false;
        }
    }
}
