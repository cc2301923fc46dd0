/*
 * Wraps functions with a per-wrapper result cache and keeps a global enabled flag that
 * Interpolation reads and toggles; the flag starts true once the class initializes.
 */
package net.sylafen.memo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class Memoizer {
    private final Map cache = new ConcurrentHashMap<>();

    private Memoizer() {
    }

    private Function cached(Function function) {
        // computeIfAbsent caches each non-null result per input; a null result is not stored, so
        // that input is computed again next time.
        return input -> cache.computeIfAbsent(input, function::apply);
    }

    public static Function memoize(Function function) {
        return new Memoizer().cached(function);
    }

    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        Memoizer.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDisabled() {
        return !isEnabled();
    }

    static {
        if (isDisabled()) {
            setEnabled(true);
        }
    }
}
