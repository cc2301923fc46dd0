package unnamed;

/**
 * Turns a face's texture rectangle to follow a model rotation, so that a texture locked to the
 * world keeps its orientation when the block is turned.
 */
abstract class UvTransform {
    /**
     * The argument is ignored.
     */
    UvTransform(Object unused) {
    }

    /** The face's rectangle, taken from its corners 0 and 2 after its own turn, transformed. */
    FaceUv apply(FaceUv uv) {
        return this.transform(uv.getU(0), uv.getV(0), uv.getU(2), uv.getV(2));
    }

    /**
     * Maps the two opposite corners of the rectangle to the turned face's rectangle.
     */
    abstract FaceUv transform(float minU, float minV, float maxU, float maxV);
}
