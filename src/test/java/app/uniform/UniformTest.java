package app.uniform;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class UniformTest {
    @Test
    void indexGrowsTheCacheAndResetDropsIt() {
        FloatUniform uniform = new FloatUniform("time");

        // Index 5 grows the cache so that it holds that slot.
        uniform.setIndex(5);
        assertEquals(5, uniform.getIndex());
        // the grown slot holds the start value, so the first real value always uploads
        assertEquals(-Float.MAX_VALUE, uniform.getValue());

        // A reset drops the index to 0 and brings back the start value.
        uniform.reset();
        assertEquals(0, uniform.getIndex());
        assertEquals(-Float.MAX_VALUE, uniform.getValue());
    }
}
