package net.sylafen.keyhud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;
import org.junit.jupiter.api.Test;
import unnamed.Button;
import unnamed.I18n;
import unnamed.Translator;

class PauseMenuScreenTest {
    @Test
    void doneButtonIsCentredOnTheScreen() throws Exception {
        Method setTranslator = I18n.class.getDeclaredMethod("setTranslator", Translator.class);
        setTranslator.setAccessible(true);
        setTranslator.invoke(null, Translator.create());
        PauseMenuScreen screen = new PauseMenuScreen(null);
        screen.width = 400;
        screen.height = 200;
        screen.init();
        Button done = screen.buttons.get(0);
        assertEquals(150, done.x);
        assertEquals(100, done.y);
    }
}
