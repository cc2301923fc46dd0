package unnamed;

/**
 * One four-cornered face of a model box, with texture coordinates given in texels and stored as
 * fractions of the texture size.
 */
public class TexturedFace {
    private CoordinatePair[] corners;

    /**
     * Needs four corners. The given array is kept and changed in place. Example: u2 = 16 on a
     * 64-wide texture is stored as 0.25.
     */
    public TexturedFace(CoordinatePair[] corners, float u1, float v1, float u2, float v2, float textureWidth, float textureHeight) {
        this.corners = corners;
        // Corner 0 gets (u2, v1), corner 1 gets (u1, v1), corner 2 gets (u1, v2) and corner 3 gets
        // (u2, v2).
        corners[0] = corners[0].offset(u2 / textureWidth, v1 / textureHeight);
        corners[1] = corners[1].offset(u1 / textureWidth, v1 / textureHeight);
        corners[2] = corners[2].offset(u1 / textureWidth, v2 / textureHeight);
        corners[3] = corners[3].offset(u2 / textureWidth, v2 / textureHeight);
    }

    /** Reverses the corner order, turning the face to point the other way. */
    public void flipFace() {
        // Builds a new array, so the array passed to the constructor no longer follows the face.
        CoordinatePair[] flipped = new CoordinatePair[this.corners.length];
        for (int i = 0; i < this.corners.length; ++i) {
            flipped[i] = this.corners[this.corners.length - i - 1];
        }
        this.corners = flipped;
    }

    /** Draws the face as one quad, with the normal taken from its first three corners. */
    public void render(BufferBuilder buffer, float scale) {
        Vec3 a = this.corners[0].origin;
        Vec3 b = this.corners[1].origin;
        Vec3 c = this.corners[2].origin;
        double ex = b.xCoord - a.xCoord;
        double ey = b.yCoord - a.yCoord;
        double ez = b.zCoord - a.zCoord;
        double fx = b.xCoord - c.xCoord;
        double fy = b.yCoord - c.yCoord;
        double fz = b.zCoord - c.zCoord;
        // The normal is (b - c) x (b - a), so its direction follows the corner winding; that is
        // why flipFace turns the face.
        double nx = fy * ez - fz * ey;
        double ny = fz * ex - fx * ez;
        double nz = fx * ey - fy * ex;
        double length = Math.sqrt(nx * nx + ny * ny + nz * nz);
        // Coincident corners give a zero normal instead of a division by a near-zero length.
        if (length > 1.0E-4D) {
            nx /= length;
            ny /= length;
            nz /= length;
        } else {
            nx = ny = nz = 0.0D;
        }
        buffer.begin(7, DrawMode.POSITION_TEX_NORMAL);
        for (CoordinatePair corner : this.corners) {
            // Scale applies to positions only, not to texture coordinates.
            buffer.pos(corner.origin.xCoord * scale, corner.origin.yCoord * scale, corner.origin.zCoord * scale)
                    .tex(corner.offsetX, corner.offsetY)
                    .normal((float) nx, (float) ny, (float) nz)
                    .endVertex();
        }
        BufferHolder.getShared().release();
    }
}
