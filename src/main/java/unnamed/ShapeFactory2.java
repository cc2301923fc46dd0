/*
 * Each create call builds a new Particle2, passing the world and six double arguments in order.
 */
package unnamed;

public class ShapeFactory2 implements EntityFactory10 {
    @Override
    public Particle create(int i, World world, double d, double e, double g, double h, double f, double direction, int[] args) {
        return new Particle2(world, d, e, g, h, f, direction);
    }
}
