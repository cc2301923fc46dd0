/*
 * Checks that LazyValue calls compute only on the first getValue and hands back that same result
 * afterwards.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LazyValueTest {

    @Test
    void getValueComputesTheValueOnce() {
        int[] calls = new int[1];
        LazyValue value = new LazyValue() {
            @Override
            protected Object compute() {
                // The counter in the result shows how many times compute ran; a second run would
                // yield "computed 2".
                return "computed " + ++calls[0];
            }
        };
        assertEquals("computed 1", value.getValue());
        assertEquals("computed 1", value.getValue());
    }
}
