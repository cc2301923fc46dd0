/*
 * Stand-in for a coded class of an outside vector library (not held by this project): a tuple of
 * three floats (c, a_3, d_2 are x, y, z). Only the members the project calls.
 */
package a.a;

public class e implements Cloneable {
    public float c;
    public float a_3;
    public float d_2;

    public e() {
    }

    public e(float x, float y, float z) {
        this.c = x;
        this.a_3 = y;
        this.d_2 = z;
    }

    /** Adds the other tuple to this one. */
    public void a(e other) {
        this.c += other.c;
        this.a_3 += other.a_3;
        this.d_2 += other.d_2;
    }

    /** Subtracts the other tuple from this one. */
    public void b(e other) {
        this.c -= other.c;
        this.a_3 -= other.a_3;
        this.d_2 -= other.d_2;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            throw new InternalError(ex);
        }
    }
}
