package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;

/** Allocates display lists and the direct buffers that OpenGL reads. */
public final class BufferUtil {
    private BufferUtil() {
    }

    /** Reserves range consecutive display list names and returns the first. */
    public static synchronized int generateDisplayLists(int range) {
        // The names are consecutive from the one returned; OpenGL returns 0 when it cannot reserve
        // them.
        return GL11.glGenLists(range);
    }

    public static synchronized void deleteLists(int first, int range) {
        GL11.glDeleteLists(first, range);
    }

    public static synchronized ByteBuffer createByteBuffer(int capacity) {
        // Native byte order, so OpenGL reads the values as the platform lays them out.
        return ByteBuffer.allocateDirect(capacity).order(ByteOrder.nativeOrder());
    }

    public static IntBuffer createIntBuffer(int capacity) {
        // capacity counts ints; the shift by 2 gives bytes, so 16 ints take 64 bytes.
        return createByteBuffer(capacity << 2).asIntBuffer();
    }

    public static FloatBuffer createFloatBuffer(int capacity) {
        return createByteBuffer(capacity << 2).asFloatBuffer();
    }
}
