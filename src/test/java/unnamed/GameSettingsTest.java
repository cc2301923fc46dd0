/*
 * Each test gives GameSettings its own options file in a fresh JUnit temporary folder. It changes
 * values through the option setters and reads them back through fields or getOptionFloatValue. The
 * last test saves, appends unreadable lines to the saved file, and then loads a second instance
 * from that same file.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The settings: clicks go round an option's choices, sliders keep to their range and steps, and what is saved
 * is read back, past lines that name nothing.
 */
class GameSettingsTest
{
    @TempDir
    Path dir;

    @Test
    void choicesWrapAroundAndTheGuiScaleFollows()
    {
        final GameSettings settings = new GameSettings(this.dir.resolve("options.txt").toFile());
        // setOptionValue steps the scale by the given amount and wraps over four choices: from 0,
        // +3 gives 3, +1 then wraps to 0, and -1 wraps back to 3.
        settings.setOptionValue(GameOption.GUI_SCALE, 3);
        assertEquals(3, settings.guiScale);
        settings.setOptionValue(GameOption.GUI_SCALE, 1);
        assertEquals(0, settings.guiScale);
        settings.setOptionValue(GameOption.GUI_SCALE, -1);
        assertEquals(3, settings.guiScale);
    }

    @Test
    void slidersKeepToTheirRangeAndSteps()
    {
        final GameSettings settings = new GameSettings(this.dir.resolve("options.txt").toFile());
        // 97 is not a step of this slider; the assertion shows it lands on 100.
        settings.setOptionFloatValue(GameOption.FRAMERATE_LIMIT, 97.0F);
        assertEquals(100.0F, settings.getOptionFloatValue(GameOption.FRAMERATE_LIMIT));
        // 64 lies past the top of the render distance range and is cut to 32.
        settings.setOptionFloatValue(GameOption.RENDER_DISTANCE, 64.0F);
        assertEquals(32.0F, settings.getOptionFloatValue(GameOption.RENDER_DISTANCE));
        // These two points pin the main option's range; changing its bounds or its step would move
        // them.
        assertEquals(0.5F, GameOption.MAIN_OPTION.normalize(70.0F));
        assertEquals(110.0F, GameOption.MAIN_OPTION.denormalize(1.5F));
    }

    @Test
    void savedSettingsAreReadBackPastBadLines() throws IOException
    {
        final File file = this.dir.resolve("options.txt").toFile();
        final GameSettings settings = new GameSettings(file);
        settings.setOptionValue(GameOption.VIEW_BOBBING, 1);
        settings.setOptionFloatValue(GameOption.GAMMA, 0.25F);
        settings.setKeyCode(settings.keyLeft, 200);
        // posX is a plain field, yet the test expects save to write it and loading to restore it.
        settings.posX = 120;
        settings.save();
        // An unknown key and a GAMMA value that is not a number follow the saved lines. Loading is
        // expected to skip both, so GAMMA keeps the saved 0.25 rather than failing or being
        // overwritten.
        Files.write(file.toPath(), Arrays.asList("NO_SUCH_OPTION:1", "GAMMA:not a number"), StandardCharsets.UTF_8, java.nio.file.StandardOpenOption.APPEND);

        final GameSettings read = new GameSettings(file);
        // VIEW_BOBBING is set as a choice, yet it is read back as the float 1.0.
        assertEquals(1.0F, read.getOptionFloatValue(GameOption.VIEW_BOBBING));
        assertEquals(0.25F, read.getOptionFloatValue(GameOption.GAMMA));
        assertEquals(200, read.keyLeft.getKeyCode());
        assertEquals(120, read.posX);
    }
}
