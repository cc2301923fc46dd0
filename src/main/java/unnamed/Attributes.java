package unnamed;

import java.lang.reflect.Field;

/**
 * Reads and writes fields found by reflection, of classes that may be absent: a field that cannot
 * be found reads as null and is not written.
 */
public class Attributes {
    /** Mod-loader hook that gives an armour piece a model of its own (ModelLayer); absent. */
    public static final Reflector.Hook modelHook = new Reflector.Hook();
    /** Mod-loader hook that renames an armour layer texture: (Entity2, ItemStack, path, EquipmentSlot, overlay type) -> path; absent. */
    public static final Reflector.Hook textureHook = new Reflector.Hook();

    /** Calls a static hook with the arguments. */
    public static Object call(Reflector.Hook hook, Object[] args) {
        return Reflector.call(null, hook, args);
    }

    /**
     * A null answer gives null; an answer that is not a String throws ClassCastException.
     */
    public static String invokeString(Reflector.Hook hook, Object[] args) {
        return (String) call(hook, args);
    }

    /** The field's value on the instance (null for a static field), or null when it cannot be read. */
    public static Object read(Object instance, FieldAccessor accessor) {
        // A field that cannot be resolved reads as null with no warning, the same as a field whose
        // value is null, so callers cannot tell the two apart.
        Field field = accessor.resolveField();
        if (field == null) {
            return null;
        }
        try {
            return field.get(instance);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            // Wrong access, or an instance of the wrong class, is logged and read as null instead
            // of thrown.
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
            // A value of the wrong type throws IllegalArgumentException and is caught; a null
            // instance on a non-static field throws NullPointerException from Field.set, which is
            // not caught.
            field.set(instance, value);
            return true;
        } catch (IllegalAccessException | IllegalArgumentException e) {
            Log.warn("Cannot write field " + field.getName() + ": " + e);
            return false;
        }
    }

    // The hooks and fields that ResourceBridge looks for in the mod loader the code was written for.
    // That loader is not part of this build and the code names none of its members, so they are
    // absent and ResourceBridge takes its own fallbacks; the dye check finds Attachable.hasColor.
    public static final Reflector.Hook CONSTRUCTOR = new Reflector.Hook();
    public static final Reflector.Hook LAZY_CONSTRUCTOR = new Reflector.Hook();
    public static final Reflector.Hook NAME_RESOLVER = new Reflector.Hook();
    public static final Reflector.Hook BIND_METHOD = new Reflector.Hook();
    public static final Reflector.Hook RENDER_FLAG = new Reflector.Hook();
    public static final Reflector.Hook OPEN_STREAM = new Reflector.Hook();
    public static final Reflector.Hook BLOCK_CHECK = new Reflector.Hook();
    public static final Reflector.Hook ITEM_CHECK = new Reflector.Hook();
    /** Whether an armour stack carries a dye colour of its own: (ItemStack) on the armour item. */
    public static final Reflector.Hook ATTACH_CHECK = new Reflector.Hook(Attachable.class, "hasColor", ItemStack.class);
    public static final Reflector.Hook MEASURE = new Reflector.Hook();
    public static final Reflector.Hook APPLY_CHECK = new Reflector.Hook();
    public static final Reflector.Hook NAMES_METHOD = new Reflector.Hook();
    public static final Reflector.Hook NAME_METHOD = new Reflector.Hook();
    public static final Reflector.Hook CHECK_HIT = new Reflector.Hook();
    public static final Reflector.Hook TRY_PLACE_FLAG = new Reflector.Hook();
    /**
     * Each of these comes from absentField.
     */
    public static final FieldAccessor PROPERTIES = absentField();
    public static final FieldAccessor OPEN_STREAM_FIELD = absentField();
    public static final FieldAccessor STRING_KEY = absentField();
    public static final FieldAccessor BUFFER_KEY = absentField();
    public static final FieldAccessor MAP_KEY = absentField();
    /** The pack inside a {@link WrappedResourcePack}. */
    public static final FieldAccessor wrappedPackField = new FieldAccessor(new LazyClass(WrappedResourcePack.class.getName()), "pack");
    /**
     * Nothing in the shown code resolves a class or field through these two.
     */
    public static final LazyClass CLASS_REF = new LazyClass("");
    public static final LazyClass INSTANCE_CLASS = new LazyClass("");

    private static FieldAccessor absentField() {
        // The provider always answers null: the accessor has no class to look a field up in.
        return new FieldAccessor((FieldProvider) () -> null);
    }

    /** The value of a static field, or null when it cannot be read. */
    public static Object fetch(FieldAccessor accessor) {
        // For static fields: with the null instance, an instance field throws NullPointerException
        // from Field.get, which read does not catch.
        return read(null, accessor);
    }

    /** Calls the hook on the target; null when the hook is absent. */
    public static Object invoke(Object target, Reflector.Hook hook, Object[] args) {
        return Reflector.call(target, hook, args);
    }

    /** Calls a boolean hook on the target; false when the hook is absent. */
    public static boolean call(Object target, Reflector.Hook hook, Object[] args) {
        // Shares its name with the static call(hook, args), which answers the raw result; the
        // number of arguments picks the overload. Boolean.TRUE.equals turns null and any answer
        // that is not a Boolean into false.
        return Boolean.TRUE.equals(Reflector.call(target, hook, args));
    }

    /** Calls an int hook on the target; 0 when the hook is absent. */
    public static int callInt(Object target, Reflector.Hook hook, Object[] args) {
        Object result = Reflector.call(target, hook, args);
        // Null, a Long or any other answer that is not an Integer reads as 0.
        return result instanceof Integer ? (Integer) result : 0;
    }

    /** Calls a static boolean hook; false when the hook is absent. */
    public static boolean invokeStatic(Reflector.Hook hook, Object[] args) {
        // Goes through the static call, so there is no target.
        return Boolean.TRUE.equals(call(hook, args));
    }

    /** Calls a text hook on the target; null when the hook is absent. */
    public static String invokeStatic(Object target, Reflector.Hook hook, Object[] args) {
        // Calls on the given target; an answer that is not a String throws ClassCastException.
        return (String) Reflector.call(target, hook, args);
    }

    /**
     * The render context's hooks into the same mod loader: one that adds its entity renderers to the
     * context's table, and two that tell whether a mod block is a bed for an entity and which way it
     * faces. Absent like the ones above, so the render context keeps to its own table and beds.
     */
    public static final Reflector.Hook KEY = new Reflector.Hook();
    public static final Reflector.Hook BED_CHECK = new Reflector.Hook();
    public static final Reflector.Hook BED_FACING = new Reflector.Hook();

    /** Calls a static hook; null when the hook is absent. */
    public static Object invoke(Reflector.Hook hook, Object[] args) {
        // Does the same as call(hook, args).
        return Reflector.call(null, hook, args);
    }

    /** Calls the hook on the target; null when the hook is absent. */
    public static Object invokeObject(Object target, Reflector.Hook hook, Object[] args) {
        // Does the same as invoke(target, hook, args).
        return Reflector.call(target, hook, args);
    }

    /** Calls a boolean hook on the target; false when the hook is absent. */
    public static boolean invokeBoolean(Object target, Reflector.Hook hook, Object[] args) {
        // Does the same as call(target, hook, args).
        return Boolean.TRUE.equals(Reflector.call(target, hook, args));
    }
}
