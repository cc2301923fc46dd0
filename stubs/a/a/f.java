/*
 * Stand-in for a coded class of an outside vector library (not held by this project): a vector of
 * three floats. Only the members the project calls.
 */
package a.a;

public class f extends e {
    public f() {
    }

    public f(float x, float y, float z) {
        super(x, y, z);
    }

    /** Sets this vector to the cross product of first and second. */
    public void a(f first, f second) {
        float x = first.a_3 * second.d_2 - first.d_2 * second.a_3;
        float y = first.d_2 * second.c - first.c * second.d_2;
        float z = first.c * second.a_3 - first.a_3 * second.c;
        this.c = x;
        this.a_3 = y;
        this.d_2 = z;
    }

    /** Scales this vector to length 1; a zero vector stays as it is. */
    public void a_4() {
        float length = (float) Math.sqrt(this.c * this.c + this.a_3 * this.a_3 + this.d_2 * this.d_2);
        if (length > 0.0F) {
            this.c /= length;
            this.a_3 /= length;
            this.d_2 /= length;
        }
    }
}
