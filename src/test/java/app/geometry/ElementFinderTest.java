/*
 * Checks ElementFinder's matching of a named profile against option entries, where a key that no
 * entry has is ignored. Also checks how a RenderPassSet answers by id and metadata through the
 * matchers it is given.
 */
package app.geometry;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import unnamed.IntArrayMatcher;

class ElementFinderTest {
    @Test
    void profileMatchesOnlyWhenEveryKnownOptionAgrees() {
        BaseEntry shadows = new BaseEntry("SHADOWS", "Shadows", "on", new String[] {"off", "on"});
        BaseEntry quality = new BaseEntry("QUALITY", "Quality", "1", new String[] {"1", "2", "3"});
        BaseEntry[] entries = {shadows, quality};
        Map<String, String> values = new HashMap<>();
        values.put("SHADOWS", "on");
        values.put("QUALITY", "2");
        values.put("UNKNOWN", "x");
        NamedProperties profile = new NamedProperties("high", values);

        // QUALITY still holds "1" while the profile asks for "2", so this fails.
        assertFalse(ElementFinder.matches(profile, entries, false));
        // Steps QUALITY on to "2"; the match below then holds even though the profile also names
        // UNKNOWN.
        quality.nextValue();
        assertTrue(ElementFinder.matches(profile, entries, false));
        // the alternate value is the default one, which still differs
        assertFalse(ElementFinder.matches(profile, entries, true));
        assertEquals(profile, ElementFinder.findMatching(new NamedProperties[] {profile}, entries, false));
        assertNull(ElementFinder.findByName("MISSING", entries));
        assertFalse(ElementFinder.matches(null, entries, false));
    }

    @Test
    void passSetSplitsItsMatchersById() {
        // With a null list this matcher takes id 1 at any metadata: stone2 lists only 4, so
        // matches(1, 9) holds through this one.
        IntArrayMatcher stone = new IntArrayMatcher(1, null);
        IntArrayMatcher wool = new IntArrayMatcher(35, new int[] {2, 3});
        IntArrayMatcher stone2 = new IntArrayMatcher(1, new int[] {4});
        RenderPassSet set = new RenderPassSet(7, new IntArrayMatcher[] {stone, wool, stone2});

        assertTrue(set.matches(1, 9));
        assertTrue(set.matches(35, 3));
        assertFalse(set.matches(35, 4));
        // Both matchers for id 1 come back in the order given, and wool is left out.
        assertArrayEquals(new IntArrayMatcher[] {stone, stone2}, set.filterById(1));
        int[] ids = set.distinctIds();
        // Sorting first means the check does not depend on the order distinctIds returns.
        java.util.Arrays.sort(ids);
        assertArrayEquals(new int[] {1, 35}, ids);
    }
}
