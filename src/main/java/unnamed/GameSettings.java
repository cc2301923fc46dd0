package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
    private final Map<GameOption, Float> values = new EnumMap<>(GameOption.class);

    public GameSettings(final File optionsFile)
    {
        this.optionsFile = optionsFile;
        this.load();
    }

    public static String getKeyName(final int keyCode)
    {
        return Keyboard.getKeyName(keyCode);
    }

    public float getOptionFloatValue(final GameOption option)
    {
        final Float value = this.values.get(option);
        return value != null ? value : option.getMin();
    }

    public void setOptionFloatValue(final GameOption option, final float value)
    {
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
        this.values.put(option, (float) (((current + steps) % choices + choices) % choices));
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
            return name + (option.getMax() == 1.0F ? (int) (value * 100.0F) + "%" : String.valueOf((int) value));
        }
        if (option.getChoices() == 2)
        {
            return name + I18n.translate(value != 0.0F ? "options.on" : "options.off", new Object[0]);
        }
        return name + (int) value;
    }

    public void load()
    {
        if (!this.optionsFile.exists())
        {
            return;
        }
        try
        {
            for (final String line : FileUtils.readLines(this.optionsFile, StandardCharsets.UTF_8))
            {
                final int colon = line.indexOf(':');
                if (colon < 0)
                {
                    continue;
                }
                try
                {
                    final GameOption option = GameOption.valueOf(line.substring(0, colon));
                    final float value = Float.parseFloat(line.substring(colon + 1));
                    this.values.put(option, option.isSlider() ? option.snap(value) : Math.max(0, Math.min(option.getChoices() - 1, (int) value)));
                }
                catch (IllegalArgumentException e)
                {
                    LOGGER.warn("Skipping bad option: {}", line);
                }
            }
        }
        catch (IOException e)
        {
            LOGGER.error("Failed to load options", e);
        }
    }

    public void save()
    {
        final List<String> lines = new ArrayList<>();
        for (final Map.Entry<GameOption, Float> entry : this.values.entrySet())
        {
            lines.add(entry.getKey().name() + ":" + entry.getValue());
        }
        try
        {
            FileUtils.writeLines(this.optionsFile, StandardCharsets.UTF_8.name(), lines);
        }
        catch (IOException e)
        {
            LOGGER.error("Failed to save options", e);
        }
    }
}
