package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * A control bound to a key, or to a mouse button under the code -100 + button; the code can be changed and
 * set back to its default.
 */
public class KeyBinding
{
    /**
     * Every binding ever made stays listed here; none is removed.
     */
    private static final List<KeyBinding> ALL = new ArrayList<>();
    private static final Map<Integer, KeyBinding> BY_CODE = new HashMap<>();
    private final String description;
    private final int defaultKeyCode;
    private int keyCode;

    public KeyBinding(final String description, final int keyCode)
    {
        this.description = description;
        this.defaultKeyCode = keyCode;
        this.keyCode = keyCode;
        ALL.add(this);
        // When two bindings share a code, the later one owns it in the table.
        BY_CODE.put(keyCode, this);
    }

    /** Rebuilds the table of which binding each code stands for, after codes changed. */
    public static void resetKeyBindings()
    {
        BY_CODE.clear();
        for (final KeyBinding binding : ALL)
        {
            BY_CODE.put(binding.keyCode, binding);
        }
    }

    public static void resetAll()
    {
        // This only rebuilds the table; codes are not set back to their defaults.
        resetKeyBindings();
    }

    /** The binding last bound to the code, or null. */
    public static KeyBinding byKeyCode(final int keyCode)
    {
        return BY_CODE.get(keyCode);
    }

    /** Whether the key or mouse button of the code is held down now. */
    public static boolean isDown(final int keyCode)
    {
        // Code 0 counts as no key bound.
        if (keyCode == 0)
        {
            return false;
        }
        if (keyCode < 0)
        {
            // Mouse codes are button - 100: -100 is button 0, -99 is button 1.
            return Mouse.isCreated() && Mouse.isButtonDown(keyCode + 100);
        }
        // Codes at or past the keyboard's size read as not down.
        return Keyboard.isCreated() && keyCode < Keyboard.KEYBOARD_SIZE && Keyboard.isKeyDown(keyCode);
    }

    public boolean isKeyDown()
    {
        return isDown(this.keyCode);
    }

    public String getDescription()
    {
        return this.description;
    }

    public int getKeyCode()
    {
        return this.keyCode;
    }

    public int getDefaultKeyCode()
    {
        return this.defaultKeyCode;
    }

    public void setKeyCode(final int keyCode)
    {
        // Only this binding changes; resetKeyBindings must run before byKeyCode sees the new code.
        this.keyCode = keyCode;
    }
}
