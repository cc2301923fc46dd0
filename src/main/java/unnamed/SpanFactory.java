/*
 * Builds a PassiveMob in the given world from the six doubles, ignoring the leading int and the
 * int array.
 */
package unnamed;

public class SpanFactory implements ShapeFactoryBase
{
    @Override
    public Particle create(final int n, final World level, final double n2, final double n3, final double n4, final double n5, final double n6, final double n7, final int[] array) {
        return new PassiveMob(level, n2, n3, n4, n5, n6, n7);
    }
}
