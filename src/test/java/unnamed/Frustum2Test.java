/*
 * Builds a six-plane view volume by hand and tests Frustum2's two box checks against it.
 * intersectsBox accepts a box that pokes through a face. containsBox demands the whole box inside.
 * A box lying beyond any single face is rejected outright.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class Frustum2Test {

    /** A view volume that is the box from -1 to 1 on every axis. */
    private static Frustum2 cube() {
        Frustum2 frustum = new Frustum2();
        float[][] normals = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};
        for (int i = 0; i < 6; ++i) {
            System.arraycopy(normals[i], 0, frustum.planes[i], 0, 3);
            frustum.planes[i][3] = 1.0F;
        }
        return frustum;
    }

    @Test
    void aBoxIsSeenWhenAnyCornerIsInsideEveryPlaneButContainedOnlyWhenAllAre() {
        Frustum2 frustum = cube();
        // The box spans x 0.5 to 2, crossing the x = 1 face: corners at x 0.5 are inside every
        // plane, so it intersects, but corners at x 2 are not, so it is not contained.
        assertTrue(frustum.intersectsBox(0.5D, 0.0D, 0.0D, 2.0D, 0.5D, 0.5D));
        assertFalse(frustum.containsBox(0.5D, 0.0D, 0.0D, 2.0D, 0.5D, 0.5D));
        assertTrue(frustum.containsBox(-0.5D, -0.5D, -0.5D, 0.5D, 0.5D, 0.5D));
    }

    @Test
    void aBoxWhollyOutsideOnePlaneIsCulled() {
        Frustum2 frustum = cube();
        // Each box lies wholly past one face: x from 1.5 to 3 is beyond x = 1, and z from -4 to -2
        // is beyond z = -1.
        assertFalse(frustum.intersectsBox(1.5D, -0.5D, -0.5D, 3.0D, 0.5D, 0.5D));
        assertFalse(frustum.intersectsBox(-0.5D, -0.5D, -4.0D, 0.5D, 0.5D, -2.0D));
    }
}
