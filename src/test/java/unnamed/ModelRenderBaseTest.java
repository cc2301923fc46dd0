/*
 * Uses an anonymous ModelRenderBase with a null texture and an anonymous Frustum3 whose setOrigin
 * does nothing and whose isVisible always answers false. The frustum itself therefore never lets
 * anything pass.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** An entity drawn even out of view (AreaEffectCloud sets ignoreFrustum) passes the renderer's view check. */
class ModelRenderBaseTest {
    @Test
    void anEntityDrawnOutOfViewPassesTheViewCheck() {
        ModelRenderBase<Entity2> renderer = new ModelRenderBase<Entity2>(null) {
            @Override
            protected NamespacedId getTexture(Entity2 entity) {
                return null;
            }
        };
        Entity2 cloud = new Entity2(null);
        cloud.ignoreFrustum = true;

        Frustum3 nothingInView = new Frustum3() {
            @Override
            public void setOrigin(double camX, double camY, double camZ) {
            }

            @Override
            public boolean isVisible(BoundingBox box) {
                return false;
            }
        };

        // Camera at the origin; since the frustum refuses every box, the pass rests on the
        // entity's ignoreFrustum flag.
        assertTrue(renderer.shouldRender(cloud, nothingInView, 0.0D, 0.0D, 0.0D));
    }
}
