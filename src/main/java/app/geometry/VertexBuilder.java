package app.geometry;

import unnamed.BufferBuilder;
import unnamed.GlStateManager;

/** Draws a builder's vertex arrays on the shader path. */
public class VertexBuilder {
    public static void drawArrays(int mode, int first, int count, BufferBuilder buffer) {
        // Draws count vertices from index first with the given GL primitive mode.
        GlStateManager.drawArrays(mode, first, count);
    }
}
