/*
 * Builds six view-frustum planes from the current graphics state. Each update reads two 4x4
 * matrices from GlStateManager into direct float buffers and copies them into the inherited
 * projection and modelview arrays. It multiplies those arrays into the clip matrix and derives one
 * normalized plane per side from its entries. A single shared instance is refreshed on every
 * getInstance call, so plane data a caller holds changes whenever any caller fetches the instance
 * again.
 */
package unnamed;

import java.nio.FloatBuffer;

public class Frustum extends Frustum2 {

    /**
     * One shared object whose matrices and planes are reused, not copied, across callers.
     */
    private static final Frustum INSTANCE = new Frustum();
    private final FloatBuffer projectionBuffer = BufferUtil.createFloatBuffer(16);
    private final FloatBuffer modelviewBuffer = BufferUtil.createFloatBuffer(16);
    private final FloatBuffer clipBuffer = BufferUtil.createFloatBuffer(16);

    /**
     * Recomputes before returning, so each call costs two matrix queries plus plane extraction and
     * mutates the same object earlier callers hold.
     */
    public static Frustum2 getInstance() {
        INSTANCE.updateFrustum();
        return INSTANCE;
    }

    /**
     * Divides all four coefficients by the length of the normal (first three), so the normal
     * becomes unit length and plane[3] plus its dot product with a point gives a signed distance;
     * e.g. (0,0,2,4) becomes (0,0,1,2). A zero-length normal yields infinite or NaN values under
     * float division.
     */
    private void normalizePlane(float[] plane) {
        float length = MathUtil2.sqrt(plane[0] * plane[0] + plane[1] * plane[1] + plane[2] * plane[2]);
        plane[0] /= length;
        plane[1] /= length;
        plane[2] /= length;
        plane[3] /= length;
    }

    public void updateFrustum() {
        // Clearing puts each buffer at position 0 with its full capacity available before the
        // queries fill them.
        this.projectionBuffer.clear();
        this.modelviewBuffer.clear();
        this.clipBuffer.clear();
        GlStateManager.getFloat(2983, this.projectionBuffer);
        GlStateManager.getFloat(2982, this.modelviewBuffer);
        float[] proj = this.projectionMatrix;
        float[] modl = this.modelviewMatrix;
        // flip moves position to 0 and limit(16) then exposes all 16 floats whatever position the
        // query left; get copies as many floats as the target array holds, so an array longer than
        // 16 throws BufferUnderflowException.
        this.projectionBuffer.flip().limit(16);
        this.projectionBuffer.get(proj);
        this.modelviewBuffer.flip().limit(16);
        this.modelviewBuffer.get(modl);
        // Each entry clip[r*4+c] sums modl[r*4+k]*proj[k*4+c] over k, the 4x4 product of the two
        // arrays as stored; with an identity modelview, clip[0] = 1*proj[0]+0+0+0 = proj[0], so
        // clip equals proj.
        this.clipMatrix[0] = modl[0] * proj[0] + modl[1] * proj[4] + modl[2] * proj[8] + modl[3] * proj[12];
        this.clipMatrix[1] = modl[0] * proj[1] + modl[1] * proj[5] + modl[2] * proj[9] + modl[3] * proj[13];
        this.clipMatrix[2] = modl[0] * proj[2] + modl[1] * proj[6] + modl[2] * proj[10] + modl[3] * proj[14];
        this.clipMatrix[3] = modl[0] * proj[3] + modl[1] * proj[7] + modl[2] * proj[11] + modl[3] * proj[15];
        this.clipMatrix[4] = modl[4] * proj[0] + modl[5] * proj[4] + modl[6] * proj[8] + modl[7] * proj[12];
        this.clipMatrix[5] = modl[4] * proj[1] + modl[5] * proj[5] + modl[6] * proj[9] + modl[7] * proj[13];
        this.clipMatrix[6] = modl[4] * proj[2] + modl[5] * proj[6] + modl[6] * proj[10] + modl[7] * proj[14];
        this.clipMatrix[7] = modl[4] * proj[3] + modl[5] * proj[7] + modl[6] * proj[11] + modl[7] * proj[15];
        this.clipMatrix[8] = modl[8] * proj[0] + modl[9] * proj[4] + modl[10] * proj[8] + modl[11] * proj[12];
        this.clipMatrix[9] = modl[8] * proj[1] + modl[9] * proj[5] + modl[10] * proj[9] + modl[11] * proj[13];
        this.clipMatrix[10] = modl[8] * proj[2] + modl[9] * proj[6] + modl[10] * proj[10] + modl[11] * proj[14];
        this.clipMatrix[11] = modl[8] * proj[3] + modl[9] * proj[7] + modl[10] * proj[11] + modl[11] * proj[15];
        this.clipMatrix[12] = modl[12] * proj[0] + modl[13] * proj[4] + modl[14] * proj[8] + modl[15] * proj[12];
        this.clipMatrix[13] = modl[12] * proj[1] + modl[13] * proj[5] + modl[14] * proj[9] + modl[15] * proj[13];
        this.clipMatrix[14] = modl[12] * proj[2] + modl[13] * proj[6] + modl[14] * proj[10] + modl[15] * proj[14];
        this.clipMatrix[15] = modl[12] * proj[3] + modl[13] * proj[7] + modl[14] * proj[11] + modl[15] * proj[15];
        // Extract the six clipping planes from the combined matrix
        float[] rightPlane = planes[0];
        // Each plane takes the fourth entry of every group of four (indices 3, 7, 11, 15) and
        // subtracts or adds the matching first, second or third entry; slots 0 to 5 hold right,
        // left, bottom, top, far and near in that order.
        rightPlane[0] = this.clipMatrix[3] - this.clipMatrix[0];
        rightPlane[1] = this.clipMatrix[7] - this.clipMatrix[4];
        rightPlane[2] = this.clipMatrix[11] - this.clipMatrix[8];
        rightPlane[3] = this.clipMatrix[15] - this.clipMatrix[12];
        this.normalizePlane(rightPlane);
        float[] leftPlane = planes[1];
        leftPlane[0] = this.clipMatrix[3] + this.clipMatrix[0];
        leftPlane[1] = this.clipMatrix[7] + this.clipMatrix[4];
        leftPlane[2] = this.clipMatrix[11] + this.clipMatrix[8];
        leftPlane[3] = this.clipMatrix[15] + this.clipMatrix[12];
        this.normalizePlane(leftPlane);
        float[] bottomPlane = planes[2];
        bottomPlane[0] = this.clipMatrix[3] + this.clipMatrix[1];
        bottomPlane[1] = this.clipMatrix[7] + this.clipMatrix[5];
        bottomPlane[2] = this.clipMatrix[11] + this.clipMatrix[9];
        bottomPlane[3] = this.clipMatrix[15] + this.clipMatrix[13];
        this.normalizePlane(bottomPlane);
        float[] topPlane = planes[3];
        topPlane[0] = this.clipMatrix[3] - this.clipMatrix[1];
        topPlane[1] = this.clipMatrix[7] - this.clipMatrix[5];
        topPlane[2] = this.clipMatrix[11] - this.clipMatrix[9];
        topPlane[3] = this.clipMatrix[15] - this.clipMatrix[13];
        this.normalizePlane(topPlane);
        float[] farPlane = planes[4];
        // Far and near combine with the third entry of each group, the depth component, rather
        // than the first or second.
        farPlane[0] = this.clipMatrix[3] - this.clipMatrix[2];
        farPlane[1] = this.clipMatrix[7] - this.clipMatrix[6];
        farPlane[2] = this.clipMatrix[11] - this.clipMatrix[10];
        farPlane[3] = this.clipMatrix[15] - this.clipMatrix[14];
        this.normalizePlane(farPlane);
        float[] nearPlane = planes[5];
        nearPlane[0] = this.clipMatrix[3] + this.clipMatrix[2];
        nearPlane[1] = this.clipMatrix[7] + this.clipMatrix[6];
        nearPlane[2] = this.clipMatrix[11] + this.clipMatrix[10];
        nearPlane[3] = this.clipMatrix[15] + this.clipMatrix[14];
        this.normalizePlane(nearPlane);
    }
}
