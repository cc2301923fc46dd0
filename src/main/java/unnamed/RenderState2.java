/*
 * Holds the vertices of one VertexFormat in an OpenGL array buffer whose id is created in the
 * constructor. upload sends bytes to that buffer and derives vertexCount, and draw renders them
 * with drawArrays. When setVertexArray installs a ChunkCache, it first deletes the GL buffer.
 * After that, upload and draw go to the cache's writeData and append with this object's
 * IndexedNode.
 */
package unnamed;

import java.nio.ByteBuffer;

public class RenderState2 {
    private int bufferId;
    private final VertexFormat vertexFormat;
    private int vertexCount;
    private ChunkCache callback;
    private IndexedNode node;

    public RenderState2(VertexFormat format) {
        this.vertexFormat = format;
        this.bufferId = GL.genBuffer();
    }

    public void bind() {
        GL.bindBuffer(GL.ARRAY_BUFFER, this.bufferId);
    }

    public void upload(ByteBuffer buffer) {
        boolean flag = FlowFlags.isInverted();

        label95: {
            try {
                if (!flag) {
                    if (this.callback == null) {
                        this.bind();
                        // The bind and unbind calls around the upload leave the array-buffer
                        // target unbound afterwards.
                        GL.bufferData(GL.ARRAY_BUFFER, buffer, 35044);
                        this.unbind();
                        break label95;
                    }

                    // With a cache installed, the bytes go to the cache and the method returns at
                    // the next check, so vertexCount is not updated.
                    this.callback.writeData(buffer, this.node);
                }
            } catch (WrappedException ex) {
                throw propagate(ex);
            }

            if (!flag) {
                return;
            }
        }

        // Integer division drops any partial vertex; a limit of 4096 bytes with a 32-byte vertex
        // gives 128.
        this.vertexCount = buffer.limit() / this.vertexFormat.getVertexSize();
    }

    public void draw(int mode) {
        boolean flag = FlowFlags.isInverted();

        try {
            if (flag || this.callback != null) {
                this.callback.append(this.node);
                if (!flag) {
                    return;
                }
            }

            // Nothing is bound here, so the caller binds the buffer and sets up attributes before
            // drawing.
            GlStateManager.drawArrays(mode, 0, this.vertexCount);
        } catch (WrappedException ex) {
            throw propagate(ex);
        }
    }

    public void unbind() {
        GL.bindBuffer(GL.ARRAY_BUFFER, 0);
    }

    public void delete() {
        boolean flag = FlowFlags.isActive();

        try {
            if (flag && this.bufferId < 0) {
                return;
            }
        } catch (WrappedException ex) {
            throw propagate(ex);
        }

        GL.deleteBuffer(this.bufferId);
        // A value of -1 marks the buffer as deleted, and the check above then skips a second
        // deletion.
        this.bufferId = -1;
    }

    public void setVertexArray(ChunkCache array) {
        boolean flag = FlowFlags.isInverted();

        try {
            if (!flag) {
                // A null cache leaves the current buffer and callback as they are.
                if (array == null) {
                    return;
                }

                this.delete();
                this.callback = array;
                // Each installed cache gets a new IndexedNode, which later upload and draw calls
                // pass to it.
                this.node = new IndexedNode();
            }

        } catch (WrappedException ex) {
            throw propagate(ex);
        }
    }

    public ChunkCache getVertexArray() {
        return this.callback;
    }

    private static WrappedException propagate(WrappedException ex) {
        return ex;
    }
}
