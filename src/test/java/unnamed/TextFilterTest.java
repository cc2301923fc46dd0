package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TextFilterTest {
    @Test
    void stripsFormattingAndControlCharacters() {
        assertEquals("ab c", TextFilter.stripIgnorable("a\u00a7b \u0007c"));
    }
}
