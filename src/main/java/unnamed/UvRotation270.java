package unnamed;

final class UvRotation270 extends UvRotation {
    UvRotation270() {
        super(null);
    }

    @Override
    FaceUv rotate(float minU, float minV, float maxU, float maxV) {
        return new FaceUv(new float[]{maxV, 16.0f - minU, minV, 16.0f - maxU}, 270);
    }
}
