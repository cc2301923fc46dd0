package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

/**
 * Optional hooks found by reflection: a hook exists only when its class declares the named method,
 * and the caller falls back to its own code otherwise.
 */
public final class Reflector {
    /** Per-usage setup before a draw: preDraw(VertexFormat, int, int, ByteBuffer) on the usage. */
    public static final Hook usagePreDraw = new Hook(VertexUsage.class, "preDraw", VertexFormat.class, int.class, int.class, ByteBuffer.class);
    /** Per-usage cleanup after a draw: postDraw(VertexFormat, int, int, ByteBuffer) on the usage. */
    public static final Hook usagePostDraw = new Hook(VertexUsage.class, "postDraw", VertexFormat.class, int.class, int.class, ByteBuffer.class);

    /**
     * A mod's change to the player's field of view: a static getFovModifier(EntityPlayer, float) of a
     * FovHooks class. The client ships none, so the hook is absent unless a mod puts one on the class path.
     */
    public static final Hook fovModifierHook = new Hook("unnamed.FovHooks", "getFovModifier", EntityPlayer.class, float.class);

    private Reflector() {
    }

    /** Calls the hook on the target (null for a static hook); a hook that is absent does nothing and answers null. */
    public static Object call(Object target, Hook hook, Object[] args) {
        // An absent hook is a no-op that returns null, and callers must handle that.
        if (hook.method == null) {
            return null;
        }
        try {
            return hook.method.invoke(target, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Access denial, or an exception thrown by the hook itself, surfaces as an unchecked
            // WrappedException.
            throw new WrappedException("Hook " + hook.method.getName() + " failed", e);
        }
    }

    /** The float a static hook answers. */
    public static float callFloat(Hook hook, Object[] args) {
        // Unboxing a null answer throws, so check exists() before calling this for a hook that may
        // be absent.
        return (Float) call(null, hook, args);
    }

    /** A method looked up once on a class; absent when the class does not declare it. */
    public static final class Hook {
        private final Method method;

        Hook(Class<?> owner, String name, Class<?>... parameterTypes) {
            Method found;
            try {
                // getMethod finds public methods only, inherited ones included, so a non-public
                // method leaves the hook absent.
                found = owner.getMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                found = null;
            }
            this.method = found;
        }

        /** A hook on a class that may be absent, found by its name. */
        Hook(String owner, String name, Class<?>... parameterTypes) {
            this(find(owner), name, parameterTypes);
        }

        private static Class<?> find(String owner) {
            try {
                return Class.forName(owner);
            } catch (ClassNotFoundException e) {
                // A missing class resolves to Absent. No hook method is found on it, so the hook
                // is simply absent instead of failing.
                return Absent.class;
            }
        }

        /** Stands for a class that is not there: it declares no hook. */
        private static final class Absent {
        }

        /** A hook into the mod loader the code was written for, which this build does not hold: never present. */
        Hook() {
            this.method = null;
        }

        public boolean exists() {
            return this.method != null;
        }

        public boolean isSet() {
            return this.exists();
        }

        public boolean check() {
            return this.exists();
        }
    }
}
