/*
 * Holds three vectors, a minimum point, a maximum point and a size, with value-based equality and
 * hashing. EMPTY has both points at zero and a size of one on every axis.
 */
package unnamed;

import org.lwjgl.util.vector.Vector3f;

public class BoxVectors
{
    public static final BoxVectors EMPTY;
    public final Vector3f minPoint;
    public final Vector3f maxPoint;
    public final Vector3f sizeVec;
    
    /**
     * Each argument is copied into a new Vector3f, so later changes to the caller's vectors do not
     * reach this object.
     */
    public BoxVectors(final Vector3f minPointIn, final Vector3f maxPointIn, final Vector3f sizeVecIn) {
        this.minPoint = new Vector3f(minPointIn);
        this.maxPoint = new Vector3f(maxPointIn);
        this.sizeVec = new Vector3f(sizeVecIn);
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // Equality requires the exact same class, so an instance of a subclass never equals a
        // plain BoxVectors.
        if (this.getClass() != other.getClass()) {
            return false;
        }
        final BoxVectors voxelshape = (BoxVectors)other;
        return this.minPoint.equals(voxelshape.minPoint) && (this.maxPoint.equals(voxelshape.maxPoint) && this.sizeVec.equals(voxelshape.sizeVec));
    }
    
    @Override
    public int hashCode() {
        int i = this.minPoint.hashCode();
        // Combines the three vector hashes with the usual multiplier of 31, in the same order that
        // equals compares them.
        i = 31 * i + this.maxPoint.hashCode();
        i = 31 * i + this.sizeVec.hashCode();
        return i;
    }
    
    static {
        EMPTY = new BoxVectors(new Vector3f(), new Vector3f(), new Vector3f(1.0f, 1.0f, 1.0f));
    }
}
