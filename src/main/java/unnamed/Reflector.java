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

    private Reflector() {
    }

    public static Object call(Object target, Hook hook, Object[] args) {
        try {
            return hook.method.invoke(target, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new WrappedException("Hook " + hook.method.getName() + " failed", e);
        }
    }

    /** A method looked up once on a class; absent when the class does not declare it. */
    public static final class Hook {
        private final Method method;

        Hook(Class<?> owner, String name, Class<?>... parameterTypes) {
            Method found;
            try {
                found = owner.getMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                found = null;
            }
            this.method = found;
        }

        public boolean exists() {
            return this.method != null;
        }
    }
}
