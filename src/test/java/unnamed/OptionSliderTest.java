/*
 * Drives OptionSlider.mousePressed against one GameClient shared by both tests, with a translator
 * that knows only the framerate label, and reads the option back from the client's game settings.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A slider of the option menus sets its option where it is clicked, to the option's steps, and its label follows.
 */
class OptionSliderTest
{
    private static GameClient client;

    @BeforeAll
    static void client()
    {
        final Translator translator = new Translator();
        // The label below is built from this one translation, so it reads "Max Framerate: 140".
        translator.load(Collections.singletonList("options.framerate_limit=Max Framerate"));
        I18n.setTranslator(translator);
        // The client is built once; the first test changes its settings, so the second reads the
        // value before clicking instead of assuming a default.
        client = new GameClient(new String[0]);
    }

    @Test
    void aClickSetsTheOptionWhereItFallsOnTheSlider()
    {
        final OptionSlider slider = new OptionSlider(GameOption.FRAMERATE_LIMIT.getId(), 10, 0, GameOption.FRAMERATE_LIMIT);
        // With the slider at x 10, a press at x 85, 75 past its left edge, lands on 140.
        assertTrue(slider.mousePressed(client, 10 + 4 + 71, 5));
        assertEquals(140.0F, client.gameSettings.getOptionFloatValue(GameOption.FRAMERATE_LIMIT));
        assertEquals("Max Framerate: 140", slider.label);

        // A press at x 159, further right, gives 260.
        assertTrue(slider.mousePressed(client, 10 + 149, 5));
        assertEquals(260.0F, client.gameSettings.getOptionFloatValue(GameOption.FRAMERATE_LIMIT));
    }

    @Test
    void clicksBesideOrOnADisabledSliderChangeNothing()
    {
        final OptionSlider slider = new OptionSlider(GameOption.FRAMERATE_LIMIT.getId(), 10, 0, GameOption.FRAMERATE_LIMIT);
        final float before = client.gameSettings.getOptionFloatValue(GameOption.FRAMERATE_LIMIT);
        // y 25 is outside the slider, so the press misses and returns false.
        assertFalse(slider.mousePressed(client, 10 + 20, 25));
        slider.enabled = false;
        // Disabled, the slider refuses even a press inside it, and the option keeps the value read
        // before.
        assertFalse(slider.mousePressed(client, 10 + 20, 5));
        assertEquals(before, client.gameSettings.getOptionFloatValue(GameOption.FRAMERATE_LIMIT));
    }
}
