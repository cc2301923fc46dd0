/*
 * Holds a 4x4 float matrix uniform. setMatrix records the buffer and transpose flag, uploads the
 * matrix through the ARB shader-object call and marks the uniform dirty, while getElement reads
 * single entries back from that stored buffer.
 */
package app.uniform;

import java.nio.FloatBuffer;

import org.lwjgl.opengl.ARBShaderObjects;

public class MatrixUniform extends Uniform {

    private FloatBuffer buffer;
    private boolean transposed;

    public MatrixUniform( String name ) {
        super( name );
    }

    @Override
    protected void ensureCapacity( int index ) {
    }

    @Override
    protected void initStorage() {
        // Clearing the buffer makes getElement return 0 (when not disabled) until setMatrix stores
        // a matrix again.
        this.buffer = null;
    }

    public void setMatrix( boolean transpose, FloatBuffer matrix ) {
        boolean disabled = Uniform.disabled();
        this.transposed = transpose;
        this.buffer = matrix;
        int location = this.getLocation();
        if ( ! disabled ) {
            if ( location < 0 ) {
                return;
            }
        }

        ARBShaderObjects.glUniformMatrix4ARB( location, transpose, matrix );
        this.markDirty();
    }

    public float getElement( int column, int row ) {
        boolean disabled = Uniform.disabled();
        if ( !disabled && this.buffer == null ) {
            return 0.0F;
        }

        int offset = this.transposed ? 1 : 0;
        int step = row;
        if ( !disabled ) {
            if ( offset != 0 ) {
                // The buffer is read column-major unless transposed: untransposed, column 2 row 1
                // reads index 2*4+1 = 9, while transposed reads row*4+column = 1*4+2 = 6.
                offset = row * 4;
                step = column;
            } else {
                offset = column * 4;
            }
        }

        return this.buffer.get( offset + step );
    }
}
