/*
 * Returns the given UV rectangle unchanged, tagged with rotation 0.
 */
package unnamed;

final class UvRotation0 extends UvTransform {
    UvRotation0() {
        super(null);
    }

    @Override
    FaceUv transform(float minU, float minV, float maxU, float maxV) {
        return new FaceUv(new float[]{minU, minV, maxU, maxV}, 0);
    }
}
