/*
 * Ignores the type, distances and data arguments and builds a TexturedParticle of the slime ball
 * at the position.
 */
package unnamed;

public class DefaultEntityFactory implements EntityFactory10 {
    @Override
    public Particle create(int type, World level, double x, double y, double z, double xDist, double yDist,
                           double zDist, int[] data) {
        return new TexturedParticle(level, x, y, z, Items.SLIME_BALL);
    }
}
