/*
 * Caches one four-float vector per index and uploads it with the ARB four-float uniform call only
 * when a component differs from the cached copy. Slots start filled with the most negative float,
 * so a first set of any other value counts as a change. ensureCapacity grows the slot array to
 * index + 10 when the index is past its end, and fills a missing slot, before setVector and
 * getVector read that slot.
 */
package app.uniform;

import org.lwjgl.opengl.ARBShaderObjects;

import unnamed.Entity2;

public class Vec4Uniform extends Uniform {

    /**
     * One cached vector per index; entries beyond those filled stay null until ensureCapacity
     * creates them.
     */
    private float[][] values7;

    public Vec4Uniform( String name ) {
        super( name );
        this.initStorage();
    }

    @Override
    protected void ensureCapacity( int index ) {
        boolean enabled = Uniform.isSafeMode();

        boolean fits = index < this.values7.length;
        while ( true ) {
            if ( fits ) {
                if ( enabled ) {
                    if ( this.values7[index] != null ) {
                        return;
                    }

                    this.values7[index] = new float[]{-3.4028235E38F, -3.4028235E38F, -3.4028235E38F, -3.4028235E38F};
                    return;
                }

                fits = false;
                continue;
            }

            // Growth leaves headroom: index 12 on a length-1 array gives length 22, copying the
            // old slots and leaving the new ones null until the next pass of the loop fills the
            // requested slot.
            float[][] grown = new float[index + 10][];
            System.arraycopy( this.values7, 0, grown, 0, this.values7.length );
            this.values7 = grown;
            fits = true;
        }
    }

    @Override
    protected void initStorage() {
        this.values7 = new float[][]{{-3.4028235E38F, -3.4028235E38F, -3.4028235E38F, -3.4028235E38F}};
    }

    public void setVector( float x, float y, float z, float w ) {
        int index = this.getIndex();
        boolean enabled = Uniform.isSafeMode();
        float[] current = this.values7[index];
        boolean changed = current[0] != x;

        if ( !enabled ) {
            // a failed check keeps the call spinning here
            while ( true ) {
            }
        }

        // y, z and w are compared only when x already matches, and an unchanged vector returns
        // before any cache write or GL call.
        if ( !changed ) {
            changed = current[1] != y || current[2] != z || current[3] != w;
        }

        if ( !changed ) {
            return;
        }

        current[0] = x;
        current[1] = y;
        current[2] = z;
        current[3] = w;

        int location = this.getLocation();
        // The cache is written even when the shader has no such uniform (negative location), so a
        // later identical set is skipped.
        if ( location < 0 ) {
            return;
        }

        ARBShaderObjects.glUniform4fARB( location, x, y, z, w );
        this.markDirty();
        if ( !enabled ) {
            Entity2.report( TEXT );
        }
    }

    public float[] getVector() {
        int index = this.getIndex();
        // Returns the cached array itself, so a caller writing into it changes the values that
        // setVector compares against.
        float[] vector = this.values7[index];
        return vector;
    }

    private static final String TEXT;

    static {
        char[] chars = "".toCharArray();
        int position = 0;

        // XOR-decodes the stored text
        do {
            int key;
            switch ( position % 7 ) {
                case 0:
                    key = 24;
                    break;
                case 1:
                    key = 30;
                    break;
                case 2:
                    key = 110;
                    break;
                case 3:
                    key = 123;
                    break;
                case 4:
                    key = 51;
                    break;
                case 5:
                    key = 2;
                    break;
                default:
                    key = 116;
                    break;
            }

            chars[position] = ( char ) ( chars[position] ^ ( 121 ^ key ) );
            ++ position;
        } while ( position < chars.length );

        TEXT = ( new String( chars ) ).intern();
    }
}
