package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The render context draws the creature with BobberRenderer, a renderer of mobs (FishingLineRenderer's Entity3). */
class RabbitEntityTest {
    @Test
    void itsRendererTakesIt() {
        // The first bound of FishingLineRenderer's type parameter; RabbitEntity has to be a
        // subtype of it.
        Class<?> rendered = (Class<?>) FishingLineRenderer.class.getTypeParameters()[0].getBounds()[0];

        assertTrue(rendered.isAssignableFrom(RabbitEntity.class));
    }
}
