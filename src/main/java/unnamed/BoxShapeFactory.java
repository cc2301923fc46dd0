/*
 * Mirrors each face UV coordinate across a 16-unit span, so a minU of 2 becomes 14.
 */
package unnamed;

final class BoxShapeFactory extends UvTransform
{
    BoxShapeFactory()
    {
        super(null);
    }

    @Override
    FaceUv transform(float minU, float minV, float maxU, float maxV)
    {
        return new FaceUv(new float[] {16.0F - minU, 16.0F - minV, 16.0F - maxU, 16.0F - maxV}, 0);
    }
}
