package app.uniform;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** A render pass moves every uniform of the pipeline to its program's index, and a flush takes them all back. */
class PipelineTest {
    @Test
    void everyUniformFollowsThePassAndTheFlush() {
        Pipeline pipeline = new Pipeline();
        IntUniform texture = pipeline.addNode("texture");
        FloatUniform time = pipeline.addMarker("time");

        // One call moves both the int and the float uniform to index 3.
        pipeline.setValue(3);
        assertEquals(3, texture.getIndex());
        assertEquals(3, time.getIndex());

        pipeline.flush();
        // A flush puts every uniform back at index 0.
        assertEquals(0, texture.getIndex());
        assertEquals(0, time.getIndex());
    }
}
