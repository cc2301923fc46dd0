package unnamed;

final class UvRotation0 extends UvRotation {
    UvRotation0() {
        super(null);
    }

    @Override
    FaceUv rotate(float minU, float minV, float maxU, float maxV) {
        return new FaceUv(new float[]{minU, minV, maxU, maxV}, 0);
    }
}
