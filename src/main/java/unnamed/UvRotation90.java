/*
 * Maps a UV rectangle for rotation 90 in 16-unit space; for example, minV 2 and maxV 4 become U
 * values 14 and 12.
 */
package unnamed;

final class UvRotation90 extends UvTransform {
    UvRotation90() {
        super(null);
    }

    @Override
    FaceUv transform(float minU, float minV, float maxU, float maxV) {
        return new FaceUv(new float[]{16.0f - minV, maxU, 16.0f - maxV, minU}, 90);
    }
}
