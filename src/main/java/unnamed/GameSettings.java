package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Keyboard;

/**
 * The client's settings: the value of each option, read from and written to a file of name:value lines.
 */
public class GameSettings
{
    private static final Logger LOGGER = LogManager.getLogger();
    private final File optionsFile;
    /**
     * Only options that were set or read from the file have an entry; the rest read as their
     * minimum and are not saved.
     */
    private final Map<GameOption, Float> values = new EnumMap<>(GameOption.class);
    /** The movement keys, each named after where the key display draws it: keyLeft at the top, the others in the row below. */
    public final KeyBinding keyLeft = new KeyBinding("binding.forward", Keyboard.KEY_W);
    public final KeyBinding keyRight = new KeyBinding("binding.left", Keyboard.KEY_A);
    public final KeyBinding keyUp = new KeyBinding("binding.back", Keyboard.KEY_S);
    public final KeyBinding keyDown = new KeyBinding("binding.right", Keyboard.KEY_D);
    public final KeyBinding[] hotbarKeys = new KeyBinding[9];
    public final KeyBinding[] keyBindings;
    /** The GUI scale, 0 for as large as fits; it follows the GUI_SCALE option. */
    public int guiScale;
    /** The key display: its distance from the right and top edges, whether it shows the mouse buttons and its bar, and its colour. */
    public int posX = 76;
    public int posY = 2;
    public boolean stickyKeys = true;
    public boolean showHud = true;
    /** Whether the names of the sounds heard are shown on screen (EntryOverlay). */
    public boolean overlayEnabled;
    public int colorIndex;
    /** Whether chat text keeps its colours; off, the wrapped chat lines lose their formatting codes. */
    public boolean colorsEnabled = true;
    /** The tutorial's current step, kept across runs; a new player starts at its start. */
    public HostAction hostAction = HostAction.OPEN;
    /** Where the camera sits: 0 in the player's eyes, 1 behind the player, 2 in front looking back. */
    public int thirdPersonView;
    /** The camera's field of view, in degrees. */
    public float fov = 70.0F;
    /** Cloud layer offset, in units of 128 blocks above y 128 (DisplayListCache). */
    public float cloudHeight;
    /** The proxy the client's own downloads go through; none unless one is set. */
    public java.net.Proxy proxy = java.net.Proxy.NO_PROXY;

    public java.net.Proxy getProxy()
    {
        return this.proxy;
    }

    public GameSettings(final File optionsFile)
    {
        this.optionsFile = optionsFile;
        for (int i = 0; i < this.hotbarKeys.length; ++i)
        {
            this.hotbarKeys[i] = new KeyBinding("binding.hotbar." + (i + 1), Keyboard.KEY_1 + i);
        }
        // The four movement keys come first and the nine hotbar keys after; save writes their
        // lines in this order.
        final List<KeyBinding> bindings = new ArrayList<>(Arrays.asList(this.keyLeft, this.keyRight, this.keyUp, this.keyDown));
        bindings.addAll(Arrays.asList(this.hotbarKeys));
        this.keyBindings = bindings.toArray(new KeyBinding[0]);
        // Loads last, so every binding exists before the file can set its code.
        this.load();
    }

    public static String getKeyName(final int keyCode)
    {
        return Keyboard.getKeyName(keyCode);
    }

    public void setKeyCode(final KeyBinding binding, final int keyCode)
    {
        binding.setKeyCode(keyCode);
        // Every key change rewrites the whole file at once.
        this.save();
    }

    public float getOptionFloatValue(final GameOption option)
    {
        final Float value = this.values.get(option);
        // An option never set reads as its minimum, so a choice option starts at choice 0 and
        // FRAMERATE_LIMIT at 10.
        return value != null ? value : option.getMin();
    }

    public void setOptionFloatValue(final GameOption option, final float value)
    {
        // Snapped with the option's own range, so a choice option is also rounded to a whole
        // choice between 0 and choices - 1.
        this.values.put(option, option.snap(value));
    }

    /** Moves an option that is not a slider on by the given number of choices, wrapping around. */
    public void setOptionValue(final GameOption option, final int steps)
    {
        if (option.isSlider())
        {
            return;
        }
        final int choices = option.getChoices();
        final int current = (int) this.getOptionFloatValue(option);
        // The double modulo keeps backward steps non-negative: with 4 choices, current 0 and steps
        // -1, (-1 % 4 + 4) % 4 = 3.
        this.values.put(option, (float) (((current + steps) % choices + choices) % choices));
        // guiScale follows GUI_SCALE after every change, whichever option moved.
        this.guiScale = (int) this.getOptionFloatValue(GameOption.GUI_SCALE);
    }

    public boolean isEnabled(final GameOption option)
    {
        return this.getOptionFloatValue(option) != 0.0F;
    }

    /** The text a button of the option shows: its name and value. */
    public String getOptionText(final GameOption option)
    {
        final String name = I18n.translate(option.getKey(), new Object[0]) + ": ";
        final float value = this.getOptionFloatValue(option);
        if (option.isSlider())
        {
            // A slider with maximum 1 shows as a percentage, truncated: 0.456 shows 45%. Other
            // sliders show only the whole part.
            return name + (option.getMax() == 1.0F ? (int) (value * 100.0F) + "%" : String.valueOf((int) value));
        }
        // Two-choice options show on or off; the others show their choice number.
        if (option.getChoices() == 2)
        {
            return name + I18n.translate(value != 0.0F ? "game_settings.on" : "game_settings.off", new Object[0]);
        }
        return name + (int) value;
    }

    public void load()
    {
        if (!this.optionsFile.exists())
        {
            // With no file, guiScale and the key bindings are not refreshed here; guiScale keeps
            // its default of 0.
            return;
        }
        try
        {
            for (final String line : FileUtils.readLines(this.optionsFile, StandardCharsets.UTF_8))
            {
                // Splits at the first colon, so a value may itself contain colons.
                final int colon = line.indexOf(':');
                if (colon < 0)
                {
                    continue;
                }
                try
                {
                    // Key codes and key display values are tried first; only names they do not
                    // claim go to GameOption.valueOf.
                    if (this.loadOther(line.substring(0, colon), line.substring(colon + 1)))
                    {
                        continue;
                    }
                    final GameOption option = GameOption.valueOf(line.substring(0, colon));
                    final float value = Float.parseFloat(line.substring(colon + 1));
                    // A choice value is truncated to a whole number and held between 0 and choices
                    // - 1; a slider value is snapped.
                    this.values.put(option, option.isSlider() ? option.snap(value) : Math.max(0, Math.min(option.getChoices() - 1, (int) value)));
                }
                catch (IllegalArgumentException e)
                {
                    // Catches unknown enum names and numbers that do not parse, so a bad line
                    // skips only itself.
                    LOGGER.warn("A settings line that cannot be read is left out: {}", line);
                }
            }
        }
        catch (IOException e)
        {
            // A file that cannot be read leaves every value as it was; guiScale and the bindings
            // are still refreshed below.
            LOGGER.error("The settings could not be read", e);
        }
        this.guiScale = (int) this.getOptionFloatValue(GameOption.GUI_SCALE);
        // Runs only after every key code line has been read.
        KeyBinding.resetKeyBindings();
    }

    /** Reads a line of a key code or of the key display; false where the name is an option's. */
    private boolean loadOther(final String name, final String value)
    {
        for (final KeyBinding binding : this.keyBindings)
        {
            // Key lines are matched by the binding's description with a key_ prefix, the same form
            // save writes.
            if (name.equals("key_" + binding.getDescription()))
            {
                binding.setKeyCode(Integer.parseInt(value));
                return true;
            }
        }
        switch (name)
        {
            case "hud_posX":
                this.posX = Integer.parseInt(value);
                return true;
            case "hud_posY":
                this.posY = Integer.parseInt(value);
                return true;
            case "hud_stickyKeys":
                this.stickyKeys = Boolean.parseBoolean(value);
                return true;
            case "hud_showHud":
                this.showHud = Boolean.parseBoolean(value);
                return true;
            case "hud_colorIndex":
                this.colorIndex = Integer.parseInt(value);
                return true;
            case "colorsEnabled":
                this.colorsEnabled = Boolean.parseBoolean(value);
                return true;
            case "hostAction":
                // Needs the exact constant name that save writes; any other text throws, the line
                // is left out and the current step is kept.
                this.hostAction = HostAction.valueOf(value);
                return true;

            default:
                return false;
        }
    }

    public void save()
    {
        final List<String> lines = new ArrayList<>();
        // EnumMap iterates in declaration order, so options are written in that order.
        for (final Map.Entry<GameOption, Float> entry : this.values.entrySet())
        {
            // Values are written as Float text such as 70.0, which load parses back with
            // parseFloat.
            lines.add(entry.getKey().name() + ":" + entry.getValue());
        }
        for (final KeyBinding binding : this.keyBindings)
        {
            lines.add("key_" + binding.getDescription() + ":" + binding.getKeyCode());
        }
        lines.add("hud_posX:" + this.posX);
        lines.add("hud_posY:" + this.posY);
        lines.add("hud_stickyKeys:" + this.stickyKeys);
        lines.add("hud_showHud:" + this.showHud);
        lines.add("hud_colorIndex:" + this.colorIndex);
        lines.add("colorsEnabled:" + this.colorsEnabled);
        lines.add("hostAction:" + this.hostAction.name());

        try
        {
            // The whole file is rewritten, so lines that load left out, and options without an
            // entry, are not kept.
            FileUtils.writeLines(this.optionsFile, StandardCharsets.UTF_8.name(), lines);
        }
        catch (IOException e)
        {
            LOGGER.error("The settings could not be written", e);
        }
    }
}
