/*
 * Adds a mirrored box that has per-face texture coordinates for only one face and expects exactly
 * one box, with no failure on the empty faces.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TexturedBoxTest {
    @Test
    void mirroredPerFaceBoxSkipsMissingFaces() {
        ModelPart part = new ModelPart(new ModelBase() {});
        part.mirrored = true;
        // Five of the six entries stay null.
        int[][] uvs = new int[6][];
        uvs[4] = new int[] {0, 0, 4, 4};
        part.addBox(uvs, 0.0F, 0.0F, 0.0F, 4.0F, 4.0F, 4.0F, 0.0F);
        assertEquals(1, part.boxes.size());
    }
}
