/*
 * Holds one transform box per model part and applies it to the current GL matrix. Each BoxVectors
 * carries a translation in maxPoint, Euler angles in degrees in minPoint and a scale in sizeVec.
 * Each of these is added to the matching static offset, rotation or pivot field, which every
 * Format shares. renderPart picks a box by BodyPart and apply picks one by TransformType, and both
 * pass it to applyTransform. The EMPTY instance, compared by identity, means the part has no
 * transform.
 */
package unnamed;

import org.lwjgl.util.vector.Quaternion;

/**
 * Transforms for each part of a model.
 */
public class Format {

    /**
     * Every part is EMPTY here, so rendering or applying this format leaves the matrix unchanged.
     */
    public static final Format DEFAULT = new Format();

    /**
     * Static, so one set of values is added to the translation of every box from every Format.
     */
    public static float offsetX;
    public static float offsetY;
    public static float offsetZ;

    /**
     * Added in degrees to each box's minPoint angles before conversion to a quaternion.
     */
    public static float rotationX;
    public static float rotationY;
    public static float rotationZ;

    /**
     * Added to sizeVec to form the scale factors; with all three at zero, the scale is exactly
     * sizeVec.
     */
    public static float pivotX;
    public static float pivotY;
    public static float pivotZ;

    /**
     * Any part may be BoxVectors.EMPTY, which makes applyTransform return without touching the
     * matrix.
     */
    public final BoxVectors head;
    public final BoxVectors body;
    public final BoxVectors rightArm;
    public final BoxVectors leftArm;
    public final BoxVectors rightLeg;
    public final BoxVectors leftLeg;
    public final BoxVectors rightHand;
    public final BoxVectors leftHand;

    private Format() {
        this(BoxVectors.EMPTY, BoxVectors.EMPTY, BoxVectors.EMPTY, BoxVectors.EMPTY,
            BoxVectors.EMPTY, BoxVectors.EMPTY, BoxVectors.EMPTY, BoxVectors.EMPTY);
    }

    public Format(BoxVectors head, BoxVectors body, BoxVectors rightArm, BoxVectors leftArm,
                  BoxVectors rightLeg, BoxVectors leftLeg, BoxVectors rightHand, BoxVectors leftHand) {
        this.head = head;
        this.body = body;
        this.rightArm = rightArm;
        this.leftArm = leftArm;
        this.rightLeg = rightLeg;
        this.leftLeg = leftLeg;
        this.rightHand = rightHand;
        this.leftHand = leftHand;
    }

    public void renderPart(BodyPart part) {
        applyTransform(getPart(part), false);
    }

    /**
     * Multiplies translate, then rotate, then scale onto the current matrix, so vertices are
     * scaled first, then rotated, then moved. When bool is true the X translation and the Y and Z
     * rotations are negated.
     */
    public static void applyTransform(BoxVectors box, boolean bool) {
        // The check is by reference, so a different box with the same contents as EMPTY is still
        // applied.
        if (box == BoxVectors.EMPTY) {
            return;
        }

        // For example, offsetX 0 and maxPoint.x 0.5 translate X by 0.5, or by -0.5 when bool is
        // true.
        int sign = bool ? -1 : 1;

        // Translate by the offsets, mirrored on X if requested
        GlStateManager.translate(sign * (offsetX + box.maxPoint.x),
            offsetY + box.maxPoint.y,
            offsetZ + box.maxPoint.z);

        // With rotationX 0 and minPoint.x 90, xRot is 90 degrees.
        float xRot = rotationX + box.minPoint.x;
        float yRot = rotationY + box.minPoint.y;
        float zRot = rotationZ + box.minPoint.z;

        // Mirror Y and Z rotations if requested
        if (bool) {
            yRot = -yRot;
            zRot = -zRot;
        }

        // Apply rotations
        GlStateManager.multQuaternion(eulerToQuaternion(xRot, yRot, zRot));

        // Scale by size
        GlStateManager.scale(pivotX + box.sizeVec.x,
            pivotY + box.sizeVec.y,
            pivotZ + box.sizeVec.z);
    }

    // Converts Euler angles in degrees to a quaternion
    private static Quaternion eulerToQuaternion(float x, float y, float z) {
        // The factor is pi/180, so 90 degrees becomes about 1.5708 radians.
        x *= 0.017453292F;
        y *= 0.017453292F;
        z *= 0.017453292F;

        // A quaternion for a rotation of angle t uses the sine and cosine of t/2.
        float rx0 = MathUtil2.sin(0.5f * x);
        float rx1 = MathUtil2.cos(0.5f * x);
        float ry0 = MathUtil2.sin(0.5f * y);
        float ry1 = MathUtil2.cos(0.5f * y);
        float rz0 = MathUtil2.sin(0.5f * z);
        float rz1 = MathUtil2.cos(0.5f * z);

        // Example with only x = 90 degrees: rx0 = rx1 ≈ 0.7071, ry0 = rz0 = 0 and ry1 = rz1 = 1,
        // giving w ≈ 0.7071, i ≈ 0.7071 and j = k = 0, a quarter turn about X.
        float w = rx1 * ry1 * rz1 - rx0 * ry0 * rz0;
        float i = rx0 * ry1 * rz1 + rx1 * ry0 * rz0;
        float j = rx1 * ry0 * rz1 - rx0 * ry1 * rz0;
        float k = rx0 * ry0 * rz1 + rx1 * ry1 * rz0;
        return new Quaternion(i, j, k, w);
    }

    /**
     * Each listed BodyPart maps to its field; any other value falls through to EMPTY.
     */
    public BoxVectors getPart(BodyPart part) {
        switch (part) {
            case HEAD:
                return head;
            case BODY:
                return body;
            case RIGHT_ARM:
                return rightArm;
            case LEFT_ARM:
                return leftArm;
            case RIGHT_LEG:
                return rightLeg;
            case RIGHT_HAND:
                return rightHand;
            case LEFT_LEG:
                return leftLeg;
            case LEFT_HAND:
                return leftHand;
        }
        return BoxVectors.EMPTY;
    }

    /**
     * The transform an item model is drawn with in the view: the head's on a head and each hand's in
     * that hand; none is kept for an item on the ground.
     */
    public BoxVectors get(TransformType type) {
        switch (type) {
            case HEAD:
                return head;
            case THIRD_PERSON_RIGHT_HAND:
                return rightHand;
            case THIRD_PERSON_LEFT_HAND:
                return leftHand;
            // Every other type, the ground among them, yields EMPTY, so apply does nothing for it.
            default:
                return BoxVectors.EMPTY;
        }
    }

    public void apply(TransformType type) {
        applyTransform(get(type), false);
    }

    public boolean hasPart(BodyPart part) {
        return getPart(part) != BoxVectors.EMPTY;
    }
}
