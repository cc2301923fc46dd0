package unnamed;

/**
 * The texture rectangle of a block model face, {minU, minV, maxU, maxV} in texels of a 16-texel
 * sprite, and how far it is turned (0, 90, 180 or 270 degrees). Corner 0 is (minU, minV), 1 is
 * (minU, maxV), 2 is (maxU, maxV) and 3 is (maxU, minV); turning moves each corner on by one
 * per 90 degrees.
 */
public class FaceUv {
    public float[] uvs;
    public final int rotation;

    public FaceUv(float[] uvs, int rotation) {
        this.uvs = uvs;
        this.rotation = rotation;
    }

    /**
     * Corners 0 and 1 take minU and corners 2 and 3 take maxU after turning. For example, rotation
     * 90 and corner 3 give (3 + 1) % 4 = 0, which is minU.
     */
    public float getU(int corner) {
        int index = this.shift(corner);
        return this.uvs[index != 0 && index != 1 ? 2 : 0];
    }

    public float getV(int corner) {
        int index = this.shift(corner);
        return this.uvs[index != 0 && index != 3 ? 3 : 1];
    }

    /**
     * Only fills uvs when none are set, so the first array given is kept. The array is stored as
     * it is, not copied.
     */
    public void setUvs(float[] uvs) {
        if (this.uvs == null) {
            this.uvs = uvs;
        }
    }

    /**
     * rotation / 90 drops any remainder, so 45 acts as 0. Values outside 0 to 270 are not wrapped
     * into that range.
     */
    private int shift(int corner) {
        return (corner + this.rotation / 90) % 4;
    }
}
