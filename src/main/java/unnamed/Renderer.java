package unnamed;

/**
 * Draws the edges of boxes as lines in the world (outlines of blocks, entities and markers).
 * The edges are one line strip; the moves between edges that are not drawn are made with
 * transparent vertices, so that several boxes can share one strip.
 */
public final class Renderer
{
    private Renderer()
    {
    }

    /** Draws the box's edges in the given colour. */
    public static void drawBox(final BoundingBox box, final float red, final float green, final float blue, final float alpha)
    {
        renderBox(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ, red, green, blue, alpha);
    }

    /** Draws the box's outline: its edges. */
    public static void drawOutline(final BoundingBox box, final float red, final float green, final float blue, final float alpha)
    {
        drawBox(box, red, green, blue, alpha);
    }

    /** Draws the edges of the box between the two corners with a strip of its own. */
    public static void renderBox(final double minX, final double minY, final double minZ, final double maxX, final double maxY, final double maxZ, final float red, final float green, final float blue, final float alpha)
    {
        final BufferHolder tessellator = BufferHolder.getShared();
        final BufferBuilder buffer = tessellator.getBuffer();
        // Mode 3 is GL_LINE_STRIP, so each vertex joins the one before it; this is why unseen
        // moves need transparent vertices.
        buffer.begin(3, DrawMode.POSITION_COLOR);
        drawBox(buffer, minX, minY, minZ, maxX, maxY, maxZ, red, green, blue, alpha);
        tessellator.release();
    }

    /** Adds the box's edges to a line strip begun with position and colour. */
    public static void drawBox(final BufferBuilder buffer, final double minX, final double minY, final double minZ, final double maxX, final double maxY, final double maxZ, final float red, final float green, final float blue, final float alpha)
    {
        // Starts transparent so the segment from whatever vertex came before in the strip is not
        // seen. The same point then repeats opaque to begin the visible lines.
        buffer.pos(minX, minY, minZ).color(red, green, blue, 0.0F).endVertex();
        buffer.pos(minX, minY, minZ).color(red, green, blue, alpha).endVertex();
        // Bottom face: four edges back to the first corner.
        buffer.pos(maxX, minY, minZ).color(red, green, blue, alpha).endVertex();
        buffer.pos(maxX, minY, maxZ).color(red, green, blue, alpha).endVertex();
        buffer.pos(minX, minY, maxZ).color(red, green, blue, alpha).endVertex();
        buffer.pos(minX, minY, minZ).color(red, green, blue, alpha).endVertex();
        // Rises up the min-x, min-z edge, then loops the top face.
        buffer.pos(minX, maxY, minZ).color(red, green, blue, alpha).endVertex();
        buffer.pos(maxX, maxY, minZ).color(red, green, blue, alpha).endVertex();
        buffer.pos(maxX, maxY, maxZ).color(red, green, blue, alpha).endVertex();
        buffer.pos(minX, maxY, maxZ).color(red, green, blue, alpha).endVertex();
        buffer.pos(minX, maxY, minZ).color(red, green, blue, alpha).endVertex();
        // The three vertical edges left (min-x max-z, max-x max-z, max-x min-z) are each reached
        // by an unseen move.
        edge(buffer, minX, maxY, minZ, minX, maxY, maxZ, minX, minY, maxZ, red, green, blue, alpha);
        edge(buffer, minX, minY, maxZ, maxX, minY, maxZ, maxX, maxY, maxZ, red, green, blue, alpha);
        edge(buffer, maxX, maxY, maxZ, maxX, maxY, minZ, maxX, minY, minZ, red, green, blue, alpha);
        // Ends transparent so that a box added after this one joins the strip with no visible
        // line.
        buffer.pos(maxX, minY, minZ).color(red, green, blue, 0.0F).endVertex();
    }

    /** Moves unseen from the last point (fromX, fromY, fromZ) to the start of an edge, then draws the edge. */
    private static void edge(final BufferBuilder buffer, final double fromX, final double fromY, final double fromZ, final double x0, final double y0, final double z0, final double x1, final double y1, final double z1, final float red, final float green, final float blue, final float alpha)
    {
        // Two transparent vertices hide the jump. The edge's start then repeats opaque, so the
        // edge has full alpha from its first point instead of fading in.
        buffer.pos(fromX, fromY, fromZ).color(red, green, blue, 0.0F).endVertex();
        buffer.pos(x0, y0, z0).color(red, green, blue, 0.0F).endVertex();
        buffer.pos(x0, y0, z0).color(red, green, blue, alpha).endVertex();
        buffer.pos(x1, y1, z1).color(red, green, blue, alpha).endVertex();
    }
}
