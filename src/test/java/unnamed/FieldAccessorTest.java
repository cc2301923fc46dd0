/*
 * Reads and writes fields of a class named only by a string, through LazyClass and FieldAccessor.
 * One field is found by name, another by type and index. An absent class gives no field and a null
 * value.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class FieldAccessorTest {
    static class Holder {
        private static String mode = "fast";
        private int count;
        private int limit = 7;
    }

    @Test
    void fieldOfAClassNamedByTextIsReadAndWritten() {
        FieldAccessor mode = new FieldAccessor(new LazyClass(Holder.class.getName()), "mode");
        assertEquals("fast", mode.getValue());
        mode.setValue("fancy");
        assertEquals("fancy", Holder.mode);

        Holder holder = new Holder();
        // Selects the int field at index 1, which is limit because count comes first; count
        // staying 0 shows that the wrong int was not written.
        new FieldAccessor(new LazyClass(Holder.class.getName()), int.class, 1).setValueOn(holder, 3);
        assertEquals(3, holder.limit);
        assertEquals(0, holder.count);
    }

    @Test
    void absentClassGivesNoField() {
        // No class with this name exists, so the accessor finds no field.
        FieldAccessor missing = new FieldAccessor(new LazyClass("unnamed.NoSuchHookClass"), "mode");
        assertFalse(missing.hasField());
        assertNull(missing.getValue());
    }
}
