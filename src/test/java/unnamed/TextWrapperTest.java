/*
 * Checks that normalizeText keeps the chat colour code when the client's colorsEnabled option is
 * on and strips it to plain text when the option is off.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TextWrapperTest {

    @Test
    void chatColoursAreKeptOrStrippedAsTheOptionSays() {
        String text = ChatFormat.DARK_BLUE + "hello";
        // A client is created first so that GameClient.getInstance, called below, has options to
        // switch.
        new GameClient(new String[0]).options.colorsEnabled = true;
        assertEquals(text, TextWrapper.normalizeText(text, false));
        GameClient.getInstance().options.colorsEnabled = false;
        assertEquals("hello", TextWrapper.normalizeText(text, false));
    }
}
