/*
 * Thin static layer over the LWJGL bindings for OpenGL 1.3 to 3.1: each method forwards its
 * arguments unchanged to one GL call, and the constants re-export GL enums under the names callers
 * use. Every call acts on the context current on the calling thread, so callers run on the thread
 * that owns the window. The usual GL order applies: a buffer, framebuffer or renderbuffer is first
 * generated, then bound to a target, and only then filled or attached, because the data and attach
 * calls act on whatever is bound to the target. Framebuffer completeness is checked after the
 * attachments are made and before drawing into it.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.ContextCapabilities;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL15;
import org.lwjgl.opengl.GL20;
import org.lwjgl.opengl.GL30;
import org.lwjgl.opengl.GL31;
import org.lwjgl.opengl.GLContext;

/**
 * The OpenGL calls and constants beyond GL 1.1 that the client uses: texture units, buffers,
 * framebuffers and shader programs.
 */
public final class GL {
    /**
     * This, textureBase and defaultTexUnit are one value, the unit ordinary textures bind to; unit
     * n is TEXTURE0 + n under GL numbering.
     */
    public static final int TEXTURE0 = GL13.GL_TEXTURE0;
    public static final int textureBase = TEXTURE0;
    public static final int defaultTexUnit = TEXTURE0;
    /**
     * Unit 1 carries the lightmap; the next two names hold the same enum.
     */
    public static final int lightmapTexUnit = GL13.GL_TEXTURE1;
    public static final int lightmapUnit = lightmapTexUnit;
    public static final int LIGHTMAP_UNIT = lightmapTexUnit;
    public static final int ARRAY_BUFFER = GL15.GL_ARRAY_BUFFER;
    /**
     * GL_STATIC_DRAW hints that the data is written once and drawn many times.
     */
    public static final int BUFFER_USAGE = GL15.GL_STATIC_DRAW;
    /**
     * Binding points for copyBufferSubData, so a copy between two buffers leaves the ARRAY_BUFFER
     * binding alone.
     */
    public static final int COPY_READ_BUFFER = GL31.GL_COPY_READ_BUFFER;
    public static final int COPY_WRITE_BUFFER = GL31.GL_COPY_WRITE_BUFFER;
    public static final int FRAMEBUFFER = GL30.GL_FRAMEBUFFER;
    public static final int RENDERBUFFER = GL30.GL_RENDERBUFFER;
    public static final int COLOR_ATTACHMENT0 = GL30.GL_COLOR_ATTACHMENT0;
    public static final int DEPTH_ATTACHMENT = GL30.GL_DEPTH_ATTACHMENT;
    /**
     * Results of checkFramebufferStatus; any value but FRAMEBUFFER_COMPLETE means the bound
     * framebuffer cannot be drawn into.
     */
    public static final int FRAMEBUFFER_COMPLETE = GL30.GL_FRAMEBUFFER_COMPLETE;
    public static final int FRAMEBUFFER_INCOMPLETE_ATTACHMENT = GL30.GL_FRAMEBUFFER_INCOMPLETE_ATTACHMENT;
    public static final int FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT = GL30.GL_FRAMEBUFFER_INCOMPLETE_MISSING_ATTACHMENT;
    public static final int FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER = GL30.GL_FRAMEBUFFER_INCOMPLETE_DRAW_BUFFER;
    public static final int FRAMEBUFFER_UNSUPPORTED = GL30.GL_FRAMEBUFFER_UNSUPPORTED;

    /**
     * Only static members, so no instances.
     */
    private GL() {
    }

    /** Whether the current context has framebuffer objects; false when no context is current. */
    public static boolean isSupported() {
        // GLContext.getCapabilities throws a RuntimeException when no context is current on this
        // thread; the catch turns that into false.
        try {
            ContextCapabilities caps = GLContext.getCapabilities();
            // Framebuffer objects are core from GL 3.0, which is what the GL30 calls below rely
            // on.
            return caps.OpenGL30;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static String getVersion() {
        // Needs a current context; by the GL specification the string begins with the major.minor
        // version number.
        return GL11.glGetString(GL11.GL_VERSION);
    }

    /** Selects the texture unit for texture binds and, as VertexBufferDrawer needs, for the texture coordinate arrays. */
    public static void setActiveTexture(int texture) {
        // Both calls are needed: glActiveTexture steers binds and texture state, while
        // glClientActiveTexture chooses the unit the texture coordinate array pointer and its
        // enable apply to.
        GL13.glActiveTexture(texture);
        GL13.glClientActiveTexture(texture);
    }

    public static void setLightmapCoords(int unit, int x, int y) {
        // The unit is a TEXTUREn enum such as lightmapTexUnit, not an index; the ints widen to
        // float and set that unit's current coordinate for the vertices that follow.
        GL13.glMultiTexCoord2f(unit, x, y);
    }

    public static void setLightmapCoords(int unit, float x, float y) {
        GL13.glMultiTexCoord2f(unit, x, y);
    }

    public static void setTextureCoords(int unit, int x, int y) {
        // The same call as the int overload of setLightmapCoords.
        GL13.glMultiTexCoord2f(unit, x, y);
    }

    public static void blendFuncSeparate(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
        // Lets alpha blend with factors of its own, apart from the colour channels.
        GL14.glBlendFuncSeparate(srcFactor, dstFactor, srcFactorAlpha, dstFactorAlpha);
    }

    public static int genBuffer() {
        // Only a name: no storage exists until it is bound and given bufferData.
        return GL15.glGenBuffers();
    }

    public static void deleteBuffer(int buffer) {
        GL15.glDeleteBuffers(buffer);
    }

    public static void bindBuffer(int target, int buffer) {
        GL15.glBindBuffer(target, buffer);
    }

    public static void bufferData(int target, ByteBuffer data, int usage) {
        // Replaces the whole store of the bound buffer with data's bytes from position to limit.
        GL15.glBufferData(target, data, usage);
    }

    public static void bufferData(int target, long size, int usage) {
        // Allocates size bytes with undefined contents, to be filled later by bufferSubData or
        // copyBufferSubData.
        GL15.glBufferData(target, size, usage);
    }

    public static void bufferSubData(int target, long offset, ByteBuffer data) {
        // offset plus data's remaining bytes must fit inside the store made by bufferData;
        // otherwise GL records an error and writes nothing.
        GL15.glBufferSubData(target, offset, data);
    }

    public static void copyBufferSubData(int readTarget, int writeTarget, long readOffset, long writeOffset, long size) {
        // Copies size bytes between the buffers bound to the two targets; when both are the same
        // buffer, the ranges must not overlap.
        GL31.glCopyBufferSubData(readTarget, writeTarget, readOffset, writeOffset, size);
    }

    public static int genFramebuffer() {
        return GL30.glGenFramebuffers();
    }

    public static void deleteFramebuffer(int framebuffer) {
        GL30.glDeleteFramebuffers(framebuffer);
    }

    public static void bindFramebuffer(int target, int framebuffer) {
        // Framebuffer 0 returns drawing to the window.
        GL30.glBindFramebuffer(target, framebuffer);
    }

    public static int checkFramebufferStatus(int target) {
        return GL30.glCheckFramebufferStatus(target);
    }

    public static void framebufferTexture2D(int target, int attachment, int texTarget, int texture, int level) {
        // Level 0 attaches the full-size mip level.
        GL30.glFramebufferTexture2D(target, attachment, texTarget, texture, level);
    }

    public static int genRenderbuffer() {
        return GL30.glGenRenderbuffers();
    }

    public static void deleteRenderbuffer(int renderbuffer) {
        GL30.glDeleteRenderbuffers(renderbuffer);
    }

    public static void bindRenderbuffer(int target, int renderbuffer) {
        GL30.glBindRenderbuffer(target, renderbuffer);
    }

    public static void renderbufferStorage(int target, int internalFormat, int width, int height) {
        // Gives the bound renderbuffer its format and size, for example a depth format sized to
        // the window before it is attached at DEPTH_ATTACHMENT.
        GL30.glRenderbufferStorage(target, internalFormat, width, height);
    }

    public static void framebufferRenderbuffer(int target, int attachment, int renderbufferTarget, int renderbuffer) {
        GL30.glFramebufferRenderbuffer(target, attachment, renderbufferTarget, renderbuffer);
    }

    public static void useProgram(int program) {
        // Program 0 returns to the fixed-function pipeline.
        GL20.glUseProgram(program);
    }

    public static int getUniformLocation(int program, CharSequence name) {
        // Returns -1 when the name is no active uniform; GL ignores uniform calls at location -1.
        return GL20.glGetUniformLocation(program, name);
    }

    public static int getAttributeLocation(int program, CharSequence name) {
        // Returns -1 when the name is no active attribute.
        return GL20.glGetAttribLocation(program, name);
    }

    public static void setUniformInt(int location, int value) {
        // For a sampler uniform the value is the unit index, 0 for TEXTURE0, not the enum.
        GL20.glUniform1i(location, value);
    }

    public static void uniformInt1(int location, IntBuffer values) {
        // The element count is the buffer's remaining values divided by the component count; for
        // example, six values sent to uniformFloat3 set a vec3 array of two.
        GL20.glUniform1(location, values);
    }

    public static void uniformInt2(int location, IntBuffer values) {
        GL20.glUniform2(location, values);
    }

    public static void uniformInt3(int location, IntBuffer values) {
        GL20.glUniform3(location, values);
    }

    public static void uniformInt4(int location, IntBuffer values) {
        GL20.glUniform4(location, values);
    }

    public static void uniformFloat1(int location, FloatBuffer values) {
        GL20.glUniform1(location, values);
    }

    public static void uniformFloat2(int location, FloatBuffer values) {
        GL20.glUniform2(location, values);
    }

    public static void uniformFloat3(int location, FloatBuffer values) {
        GL20.glUniform3(location, values);
    }

    public static void uniformFloat4(int location, FloatBuffer values) {
        GL20.glUniform4(location, values);
    }

    public static void uniformMatrix2(int location, boolean transpose, FloatBuffer values) {
        // transpose is true when values are row-major; each matrix reads 4 floats here, 9 for
        // uniformMatrix3 and 16 for uniformMatrix4.
        GL20.glUniformMatrix2(location, transpose, values);
    }

    public static void uniformMatrix3(int location, boolean transpose, FloatBuffer values) {
        GL20.glUniformMatrix3(location, transpose, values);
    }

    public static void uniformMatrix4(int location, boolean transpose, FloatBuffer values) {
        GL20.glUniformMatrix4(location, transpose, values);
    }
}
