/*
 * Builds a copy of a quad whose texture coordinates are moved from the quad's old sprite onto a
 * new one. unlerpX/unlerpY turn each coordinate into a position relative to the old sprite, and
 * lerpX/lerpY place that position within the new sprite, so the same relative spot is kept.
 * getSprite then reports the new sprite.
 */
package unnamed;

import java.util.Arrays;

public class TransformedMatrix extends CellData {
    private final Sprite transform;
    private final Sprite inverseTransform;

    public TransformedMatrix(CellData matrix, Sprite sprite) {
        // The vertex array is copied first, so remapping never changes the source quad's data.
        super(Arrays.copyOf(matrix.getData(), matrix.getData().length), matrix.shade, FaceBaker.getFacingFromQuad(matrix.getData()), sprite, matrix.size, matrix.format);
        this.transform = sprite;
        this.format = matrix.format;
        this.size = matrix.size;
        this.inverseTransform = matrix.getSprite();
        this.transformPoints();
        this.reset();
    }

    private void transformPoints() {
        boolean flag = Flags.isEnabled();

        for (int i = 0; i < 4; ++i) {
            int j = this.format.getStride() * i;
            int k = this.format.getOffset(0) / 4;
            float f = this.inverseTransform.unlerpX(Float.intBitsToFloat(this.vertexData[j + k]));
            float f1 = this.transform.lerpX((double) f);
            this.vertexData[j + k] = Float.floatToRawIntBits(f1);
            f = this.inverseTransform.unlerpY(Float.intBitsToFloat(this.vertexData[j + k + 1]));
            f1 = this.transform.lerpY((double) f);
            this.vertexData[j + k + 1] = Float.floatToRawIntBits(f1);
            if (!flag) {
                break;
            }
        }

    }

    @Override
    public Sprite getSprite() {
        return this.transform;
    }
}
