/*
 * Pairs a 3D origin with two float offsets.
 */
package unnamed;

public class CoordinatePair
{
    public Vec3 origin;
    public float offsetX;
    public float offsetY;
    
    public CoordinatePair(final float x, final float y, final float z, final float offsetXIn, final float offsetYIn) {
        this(new Vec3(x, y, z), offsetXIn, offsetYIn);
    }
    
    /**
     * Builds a new pair that shares this pair's Vec3 origin object and replaces the offsets
     * instead of adding to them. Calling offset(2, 3) on a pair whose offsets are (1, 1) gives
     * offsets (2, 3).
     */
    public CoordinatePair offset(final float offsetXIn, final float offsetYIn) {
        return new CoordinatePair(this, offsetXIn, offsetYIn);
    }
    
    public CoordinatePair(final CoordinatePair source, final float offsetXIn, final float offsetYIn) {
        this.origin = source.origin;
        this.offsetX = offsetXIn;
        this.offsetY = offsetYIn;
    }
    
    public CoordinatePair(final Vec3 originIn, final float offsetXIn, final float offsetYIn) {
        this.origin = originIn;
        this.offsetX = offsetXIn;
        this.offsetY = offsetYIn;
    }
}
