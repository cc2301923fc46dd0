/*
 * Tests the pause menu: where init places its first button, that pressing that button shows the
 * parent screen again and saves the settings to their file, and that the HUD colour lookup gives
 * six distinct colours with white as the default.
 */
package net.sylafen.keyhud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import unnamed.Button;
import unnamed.GameClient;
import unnamed.GameSettings;
import unnamed.I18n;
import unnamed.Screen;
import unnamed.Translator;

class PauseMenuScreenTest {
    @Test
    void doneButtonIsCentredOnTheScreen() throws Exception {
        // Installs a fresh translator through I18n's non-public static setter; invoke takes a null
        // receiver because the method is static.
        Method setTranslator = I18n.class.getDeclaredMethod("setTranslator", Translator.class);
        setTranslator.setAccessible(true);
        setTranslator.invoke(null, Translator.create());
        // No parent is needed here because the button is never pressed.
        PauseMenuScreen screen = new PauseMenuScreen(null);
        screen.width = 400;
        screen.height = 200;
        screen.init();
        Button done = screen.buttons.get(0);
        // On a 400-wide screen the centre is 200, so the expected left edge of 150 is 50 to its
        // left, and 100 is half the height of 200.
        assertEquals(150, done.x);
        assertEquals(100, done.y);
    }

    @Test
    void doneGoesBackToTheParentAndClosingKeepsTheHudPlace(@TempDir Path dir) throws Exception {
        Method setTranslator = I18n.class.getDeclaredMethod("setTranslator", Translator.class);
        setTranslator.setAccessible(true);
        setTranslator.invoke(null, Translator.create());
        GameClient client = new GameClient(new String[0]);
        File file = dir.resolve("options.txt").toFile();
        client.settings = new GameSettings(file);
        Screen parent = new Screen();
        PauseMenuScreen screen = new PauseMenuScreen(parent);
        client.displayScreen(screen);
        client.settings.posX = 120;

        screen.actionPerformed(screen.buttons.get(0));

        assertSame(parent, client.screen);
        // A new GameSettings read from the same file sees 120 only if pressing the button wrote
        // the settings out.
        assertEquals(120, new GameSettings(file).posX);
    }

    @Test
    void eachFixedHudColourOfTheSettingHasItsColour(@TempDir Path dir) {
        GameSettings settings = new GameSettings(dir.resolve("options.txt").toFile());
        assertEquals(0xFFFFFF, OverlayManager.getColor(settings.colorIndex));
        Set<Integer> colours = new HashSet<>();
        for (int colorIndex = 0; colorIndex < 6; colorIndex++) {
            colours.add(OverlayManager.getColor(colorIndex));
        }
        assertEquals(6, colours.size());
    }
}
