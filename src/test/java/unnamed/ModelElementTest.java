/*
 * Builds a ModelElement from (2,0,4) to (14,8,12) with five faces: four have no UVs and one has
 * its own. It checks that building the element fills each missing UV from the element's bounds and
 * leaves the given values as they were.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.EnumMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.lwjgl.util.vector.Vector3f;

class ModelElementTest {
    private static Slot4 face(float[] uvs) {
        // A null array marks a face without UVs of its own; every face uses rotation 0 and the
        // texture #all.
        return new Slot4(null, -1, "#all", new FaceUv(uvs, 0));
    }

    @Test
    void facesWithoutUvsGetThemFromTheElementBoundsAndGivenOnesStay() {
        Map<Direction2, Slot4> faces = new EnumMap<>(Direction2.class);
        faces.put(Direction2.UP, face(null));
        faces.put(Direction2.DOWN, face(null));
        faces.put(Direction2.NORTH, face(null));
        faces.put(Direction2.EAST, face(null));
        float[] given = {1.0F, 2.0F, 3.0F, 4.0F};
        faces.put(Direction2.SOUTH, face(given));

        new ModelElement(new Vector3f(2.0F, 0.0F, 4.0F), new Vector3f(14.0F, 8.0F, 12.0F), faces, null, true);

        // Up and down take x and z: 2,4 to 14,12.
        assertArrayEquals(new float[]{2.0F, 4.0F, 14.0F, 12.0F}, faces.get(Direction2.UP).uv.uvs);
        assertArrayEquals(new float[]{2.0F, 4.0F, 14.0F, 12.0F}, faces.get(Direction2.DOWN).uv.uvs);
        // North takes x and a flipped y: 16 - 8 = 8 and 16 - 0 = 16, giving 2,8,14,16. East takes
        // z and the same flipped y, giving 4,8,12,16.
        assertArrayEquals(new float[]{2.0F, 8.0F, 14.0F, 16.0F}, faces.get(Direction2.NORTH).uv.uvs);
        assertArrayEquals(new float[]{4.0F, 8.0F, 12.0F, 16.0F}, faces.get(Direction2.EAST).uv.uvs);
        // The south face must still hold the values it was given.
        assertArrayEquals(given, faces.get(Direction2.SOUTH).uv.uvs);
    }
}
