package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** A living entity drawn even out of view passes the living renderer's view check, as the base renderer's does. */
class ConfTest {
    @Test
    void aLivingEntityDrawnOutOfViewPassesTheViewCheck() {
        Conf<Entity> renderer = new Conf<Entity>(null, null, 0.5F) {
            @Override
            protected NamespacedId getTexture(Entity entity) {
                return null;
            }
        };
        Entity mob = new Entity(null);
        // ignoreFrustum asks for the entity to be drawn even out of view.
        mob.ignoreFrustum = true;

        // This frustum sees nothing, so only ignoreFrustum can make shouldRender true.
        Frustum3 nothingInView = new Frustum3() {
            @Override
            public void setOrigin(double camX, double camY, double camZ) {
            }

            @Override
            public boolean isVisible(BoundingBox box) {
                return false;
            }
        };

        assertTrue(renderer.shouldRender(mob, nothingInView, 0.0D, 0.0D, 0.0D));
    }
}
