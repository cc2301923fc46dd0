/*
 * Draws a BufferBuilder's vertices through client-state arrays. For each element of the vertex
 * format, it points GL at that element's slice of one shared byte buffer and enables a client
 * state. It then issues one draw call and walks the elements again in the same order to disable
 * those states. Reflective pre- and post-draw hooks, when present, replace the built-in setup and
 * cleanup for every element. The builder is reset at the end whether or not anything was drawn.
 */
package unnamed;

import app.geometry.VertexBuilder;
import java.nio.ByteBuffer;
import java.util.List;

public class VertexBufferDrawer
{
    //Draw something from a builder.
    public void draw(BufferBuilder literallyAnything) {
        BufferBuilder buffer = literallyAnything;

        // Nothing is set up or drawn when drawing is disabled or the buffer holds no vertices, but
        // the reset at the end still runs.
        if (!RenderFlags.isDrawingDisabled() && buffer.getVertexCount() > 0)
        {
            VertexFormat format = buffer.getVertexFormat();
            int stride = format.getSize();
            ByteBuffer byteBuffer = literallyAnything.getByteBuffer();
            List elements = format.getElements();
            // Hook presence is checked once per draw rather than once per element.
            boolean hasPreDrawHook = Reflector.usagePreDraw.exists();
            boolean hasPostDrawHook = Reflector.usagePostDraw.exists();

            for (int index = 0; index < elements.size(); ++index)
            {
                VertexFormatElement element = (VertexFormatElement)elements.get(index);
                VertexUsage usage = element.getUsage();

                // A registered hook replaces the built-in setup for this element
                if (hasPreDrawHook)
                {
                    Reflector.call(usage, Reflector.usagePreDraw, new Object[]{format, index, stride, byteBuffer});
                    continue;
                }

                int glType = element.getType().getGlConstant();
                int elementIndex = element.getIndex();
                // The buffer holds interleaved vertices, so each pointer starts at its element's
                // offset and steps by the full vertex size. With a 28-byte stride and colour at
                // offset 12, colour is read from bytes 12, 40, 68 and so on.
                byteBuffer.position(format.getOffset(index));
                int clientState;

                switch (usage)
                {
                    case POSITION:
                        GlStateManager.vertexPointerBuffer(element.getElementCount(), glType, stride, byteBuffer);
                        clientState = 32884;
                        break;
                    case UV:
                        // Texture coordinates bind to the unit chosen by the element index, so
                        // that unit is made active, enabled and then swapped back to the default.
                        // The continue skips the shared enable below because it already ran here.
                        GL.setActiveTexture(GL.defaultTexUnit + elementIndex);
                        GlStateManager.texCoordPointerBuffer(element.getElementCount(), glType, stride, byteBuffer);
                        GlStateManager.enableClientState(32888);
                        GL.setActiveTexture(GL.defaultTexUnit);
                        continue;
                    case COLOR:
                        GlStateManager.colorPointerBuffer(element.getElementCount(), glType, stride, byteBuffer);
                        clientState = 32886;
                        break;
                    case NORMAL:
                        GlStateManager.normalPointer(glType, stride, byteBuffer);
                        clientState = 32885;
                        break;
                    // Elements of any other usage get no pointer and no client state.
                    default:
                        continue;
                }

                GlStateManager.enableClientState(clientState);
            }

            // Exactly one draw route runs: the buffer draws itself, the vertex builder draws it,
            // or a plain drawArrays covers every vertex from zero.
            if (buffer.isSelfDrawing())
            {
                buffer.drawSelf();
            }
            else if (RenderConfig.useVertexBuilder())
            {
                VertexBuilder.drawArrays(buffer.getDrawMode(), 0, buffer.getVertexCount(), buffer);
            }
            else
            {
                int drawMode = buffer.getDrawMode();
                GlStateManager.drawArrays(drawMode, 0, literallyAnything.getVertexCount());
            }

            // Mirrors the setup loop so that every state enabled above is disabled again and does
            // not carry over to later draws.
            for (int index = 0, count = elements.size(); index < count; ++index)
            {
                VertexFormatElement element = (VertexFormatElement)elements.get(index);
                VertexUsage usage = element.getUsage();

                // A registered hook replaces the built-in cleanup for this element
                if (hasPostDrawHook)
                {
                    Reflector.call(usage, Reflector.usagePostDraw, new Object[]{format, index, stride, byteBuffer});
                    continue;
                }

                int elementIndex = element.getIndex();

                switch (usage)
                {
                    case POSITION:
                        GlStateManager.disableClientState(32884);
                        break;
                    case UV:
                        // The texture array is disabled on the same unit it was enabled on, and
                        // the default unit is then restored.
                        GL.setActiveTexture(GL.defaultTexUnit + elementIndex);
                        GlStateManager.disableClientState(32888);
                        GL.setActiveTexture(GL.defaultTexUnit);
                        break;
                    case COLOR:
                        GlStateManager.disableClientState(32886);
                        GlStateManager.resetColor();
                        break;
                    case NORMAL:
                        GlStateManager.disableClientState(32885);
                }
            }
        }

        // Sits outside the check, so the builder is cleared even when drawing was skipped.
        buffer.reset();
    }
}
