package unnamed;

import java.util.List;

/**
 * Puts the quads of a block's baked model into a buffer: the faces toward another block that
 * covers them are left out, and each vertex gets the light of the space its face looks into.
 */
public class BlockModelRenderer
{
    /** Puts the model in at pos, lit by the world; answers whether any quad was put in. */
    public boolean renderModel(World world, ConfigValue model, BlockState state, BlockPos pos, BufferBuilder buffer, boolean checkSides)
    {
        // The variant seed comes from the position rather than being passed in.
        return this.renderModel(world, model, state, pos, buffer, checkSides, MathUtil2.hashPosition(pos));
    }

    /** As renderModel; seed picks among the model's random variants. */
    public boolean renderBlockModel(World world, ConfigValue model, BlockState state, BlockPos pos, BufferBuilder buffer, boolean checkSides, float seed)
    {
        // The float seed is cut to a whole number, so 3.9 gives 3.
        return this.renderModel(world, model, state, pos, buffer, checkSides, (long) seed);
    }

    private boolean renderModel(World world, ConfigValue model, BlockState state, BlockPos pos, BufferBuilder buffer, boolean checkSides, long seed)
    {
        BlockPos2 at = new BlockPos2(pos);
        boolean rendered = false;
        for (Direction2 side : Direction2.VALUES)
        {
            List quads = model.getEntries(state, side, seed);
            // With checkSides false, every side face is drawn, even those a neighbour covers.
            if (!quads.isEmpty() && (!checkSides || state.getBlock().shouldSideBeRendered(state, world, at, side)))
            {
                // Side faces take the light of the neighbour they face, not of the block's own
                // space.
                putQuads(buffer, quads, world.getCombinedLight(at.step(side), 0), 1.0F);
                rendered = true;
            }
        }
        // Quads with no side are never culled and use the block's own light.
        List quads = model.getEntries(state, null, seed);
        if (!quads.isEmpty())
        {
            putQuads(buffer, quads, world.getCombinedLight(at, 0), 1.0F);
            rendered = true;
        }
        // False only when no quad was put in, because every list was empty or culled.
        return rendered;
    }

    /** Draws the model where the matrix stands, its colours scaled by brightness, with no world around it. */
    public void renderModelBrightness(ConfigValue model, BlockState state, float brightness)
    {
        BufferHolder holder = BufferHolder.getShared();
        BufferBuilder buffer = holder.getBuffer();
        buffer.begin(7, DrawMode.STANDARD);
        for (Direction2 side : Direction2.VALUES)
        {
            // Light -1 writes no lightmap coordinates, and seed 0 always picks the same variant.
            putQuads(buffer, model.getEntries(state, side, 0L), -1, brightness);
        }
        putQuads(buffer, model.getEntries(state, null, 0L), -1, brightness);
        holder.release();
    }

    /**
     * Puts each quad's four vertices in the buffer; light is packed (block light low, sky light
     * high), or -1 for none, and the colours are scaled by brightness.
     */
    static void putQuads(BufferBuilder buffer, List quads, int light, float brightness)
    {
        putQuads(buffer, quads, light, brightness, -1);
    }

    /** The same, with each quad's colours also multiplied by the tint (ARGB); -1 leaves them. */
    static void putQuads(BufferBuilder buffer, List quads, int light, float brightness, int tint)
    {
        // A tint of -1 gives 1.0 for every channel, leaving the colours as they are.
        float red = (tint >> 16 & 255) / 255.0F;
        float green = (tint >> 8 & 255) / 255.0F;
        float blue = (tint & 255) / 255.0F;
        for (Object entry : quads)
        {
            CellData quad = (CellData) entry;
            int[] data = quad.getData();
            // Each quad holds four equal runs of ints; the stride must be at least 6, since
            // offsets 0 to 5 are read.
            int stride = data.length / 4;
            Direction2 side = quad.getSide();
            for (int vertex = 0; vertex < 4; ++vertex)
            {
                int offset = vertex * stride;
                // The packed colour has red in the low byte and alpha in the high byte, and alpha
                // is never scaled.
                int color = data[offset + 3];
                // The position is stored as float bits in the first three ints.
                buffer.pos(Float.intBitsToFloat(data[offset]), Float.intBitsToFloat(data[offset + 1]), Float.intBitsToFloat(data[offset + 2]));
                buffer.color((int) ((color & 255) * brightness * red), (int) ((color >> 8 & 255) * brightness * green), (int) ((color >> 16 & 255) * brightness * blue), color >>> 24);
                buffer.tex(Float.intBitsToFloat(data[offset + 4]), Float.intBitsToFloat(data[offset + 5]));
                if (light != -1)
                {
                    // The high 16 bits go first, then the low 16; 0x00F000A0 gives 240 and 160.
                    buffer.lightmap(light >> 16 & 65535, light & 65535);
                }
                if (side != null)
                {
                    // The normal is the side's unit offset; quads with no side get no normal.
                    buffer.normal((float) side.getOffsetX(), (float) side.getOffsetY(), (float) side.getOffsetZ());
                }
                buffer.endVertex();
            }
        }
    }
}
