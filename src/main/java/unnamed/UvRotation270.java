/*
 * Maps a UV rectangle for rotation 270 in 16-unit space; for example, minU 2 and maxU 4 become V
 * values 14 and 12.
 */
package unnamed;

final class UvRotation270 extends UvTransform {
    UvRotation270() {
        super(null);
    }

    @Override
    FaceUv transform(float minU, float minV, float maxU, float maxV) {
        return new FaceUv(new float[]{maxV, 16.0f - minU, minV, 16.0f - maxU}, 270);
    }
}
