/*
 * Draws an entity as a grid of one-pixel-thick tiles covering its bounds region. The back face of
 * each tile shows the region's own area of a 256-pixel texture, and the other faces show a fixed
 * patch. render sets up the transform and the optional outline tint. drawGrid then emits one
 * six-faced box per 16-pixel tile, calling drawFace first so each tile takes its lightmap from the
 * world light at its own position.
 */
package unnamed;

public class GridRenderer extends ModelRenderBase<Entity1> {
    private static final NamespacedId texture = new NamespacedId("");

    public GridRenderer(RenderContext context) {
        super(context);
    }

    public void render(Entity1 entity, double x, double y, double z, float yaw, float partialTicks) {
        GlStateManager.pushMatrix();
        GlStateManager.translated(x, y, z);
        GlStateManager.rotate(180 - yaw, 0.0F, 1.0F, 0.0F);
        GlStateManager.enableRescaleNormal();
        bindEntityTexture(entity);
        Region region = entity.bounds;
        float scale = 0.0625F;
        // Scaling by 1/16 makes one unit equal one texture pixel, so each 16-unit tile spans one
        // world unit.
        GlStateManager.scale(scale, 0.0625F, 0.0625F);
        // Outline mode tints the grid through the texture environment. Both states are reset after
        // drawing so later renders keep normal colouring.
        if (this.renderOutlines) {
            GlStateManager.enableColorMaterial();
            GlStateManager.setTexEnvColor(getOutlineColor(entity));
        }

        drawGrid(entity, region.getWidth(), region.getHeight(), region.getOriginX(), region.getOriginY());
        if (this.renderOutlines) {
            GlStateManager.resetTexEnv();
            GlStateManager.disableColorMaterial();
        }

        GlStateManager.disableRescaleNormal();
        GlStateManager.popMatrix();
        // super.render runs after popMatrix, so it sees the caller's transform rather than this
        // grid's.
        super.render(entity, x, y, z, yaw, partialTicks);
    }

    protected NamespacedId getTexture(Entity1 entity) {
        return texture;
    }

    private void drawGrid(Entity1 entity, int width, int height, int u, int v) {
        // The negative half sizes centre the grid on the entity: width 32 puts the columns at x
        // -16..0 and 0..16.
        float offsetX = -width / 2.0F;
        float offsetY = -height / 2.0F;
        // The back face sits at -0.5 and the front face at +0.5, one pixel apart.
        float z0 = 0.5F;
        float uMin = 0.75F;
        float uMax = 0.8125F;
        float vMin = 0.0F;
        float vMax = 0.0625F;
        // edgeScale is half a texel (1/512), and sideScale is uMin plus that half texel. Each
        // picks a single texel line for the edge faces.
        float edgeScale = 0.001953125F;
        float sideScale = 0.751953125F;
        // Integer division drops partial tiles: width 40 gives two columns and the last 8 pixels
        // are not drawn, and width under 16 draws nothing.
        int countX = width / 16;

        for(int i = 0; i < countX; ++i) {
            int countY = height / 16;

            for(int j = 0; j < countY; ++j) {
                float x0 = offsetX + (float)(i * 16);
                float x1 = offsetX + (float)((i + 1) * 16);
                float y0 = offsetY + (float)(j * 16);
                float y1 = offsetY + (float)((j + 1) * 16);
                float centerX = (x0 + x1) / 2.0F;
                float centerY = (y0 + y1) / 2.0F;
                // Lighting is set before each tile's vertices are submitted, so each tile is lit
                // separately.
                drawFace(entity, centerX, centerY);
                // Back-face coordinates count inward from the region's far edge, mirroring it in
                // both axes. With u=0, width=32 and i=0, texU0 is 32/256=0.125 and texU1 is
                // 16/256=0.0625.
                float texU0 = (float)(u + width - i * 16) / 256.0F;
                float texU1 = (float)(u + width - (i + 1) * 16) / 256.0F;
                float texV0 = (float)(v + height - j * 16) / 256.0F;
                float texV1 = (float)(v + height - (j + 1) * 16) / 256.0F;
                // The shared buffer is begun and released once per tile, holding that tile's 24
                // vertices.
                BufferHolder holder = BufferHolder.getShared();
                BufferBuilder builder = holder.getBuffer();
                builder.begin(7, DrawMode.POSITION_TEX_NORMAL);
                builder.pos(x1, y0, -z0).tex(texU1, texV0).normal(0.0F, 0.0F, -1.0F).endVertex();
                builder.pos(x0, y0, -z0).tex(texU0, texV0).normal(0.0F, 0.0F, -1.0F).endVertex();
                builder.pos(x0, y1, -z0).tex(texU0, texV1).normal(0.0F, 0.0F, -1.0F).endVertex();
                builder.pos(x1, y1, -z0).tex(texU1, texV1).normal(0.0F, 0.0F, -1.0F).endVertex();
                // The front face repeats the same 16x16 patch, u 0.75 to 0.8125, on each tile.
                builder.pos(x1, y1, z0).tex((double)uMin, (double)vMin).normal(0.0F, 0.0F, 1.0F).endVertex();
                builder.pos(x0, y1, z0).tex((double)uMax, (double)vMin).normal(0.0F, 0.0F, 1.0F).endVertex();
                builder.pos(x0, y0, z0).tex((double)uMax, (double)vMax).normal(0.0F, 0.0F, 1.0F).endVertex();
                builder.pos(x1, y0, z0).tex((double)uMin, (double)vMax).normal(0.0F, 0.0F, 1.0F).endVertex();
                // The top and bottom faces sample one thin row at edgeScale, stretched across the
                // edge.
                builder.pos(x1, y1, -z0).tex((double)uMin, (double)edgeScale).normal(0.0F, 1.0F, 0.0F).endVertex();
                builder.pos(x0, y1, -z0).tex((double)uMax, (double)edgeScale).normal(0.0F, 1.0F, 0.0F).endVertex();
                builder.pos(x0, y1, z0).tex((double)uMax, (double)edgeScale).normal(0.0F, 1.0F, 0.0F).endVertex();
                builder.pos(x1, y1, z0).tex((double)uMin, (double)edgeScale).normal(0.0F, 1.0F, 0.0F).endVertex();
                builder.pos(x1, y0, z0).tex((double)uMin, (double)edgeScale).normal(0.0F, -1.0F, 0.0F).endVertex();
                builder.pos(x0, y0, z0).tex((double)uMax, (double)edgeScale).normal(0.0F, -1.0F, 0.0F).endVertex();
                builder.pos(x0, y0, -z0).tex((double)uMax, (double)edgeScale).normal(0.0F, -1.0F, 0.0F).endVertex();
                builder.pos(x1, y0, -z0).tex((double)uMin, (double)edgeScale).normal(0.0F, -1.0F, 0.0F).endVertex();
                // The side faces sample one column at sideScale.
                builder.pos(x1, y1, z0).tex((double)sideScale, (double)vMin).normal(-1.0F, 0.0F, 0.0F).endVertex();
                builder.pos(x1, y0, z0).tex((double)sideScale, (double)vMax).normal(-1.0F, 0.0F, 0.0F).endVertex();
                builder.pos(x1, y0, -z0).tex((double)sideScale, (double)vMax).normal(-1.0F, 0.0F, 0.0F).endVertex();
                builder.pos(x1, y1, -z0).tex((double)sideScale, (double)vMin).normal(-1.0F, 0.0F, 0.0F).endVertex();
                builder.pos(x0, y1, -z0).tex((double)sideScale, (double)vMin).normal(1.0F, 0.0F, 0.0F).endVertex();
                builder.pos(x0, y0, -z0).tex((double)sideScale, (double)vMax).normal(1.0F, 0.0F, 0.0F).endVertex();
                builder.pos(x0, y0, z0).tex((double)sideScale, (double)vMax).normal(1.0F, 0.0F, 0.0F).endVertex();
                builder.pos(x0, y1, z0).tex((double)sideScale, (double)vMin).normal(1.0F, 0.0F, 0.0F).endVertex();
                holder.release();
            }
        }

    }

    // Sets the lightmap coordinates from the light level at this tile's block position.
    private void drawFace(Entity1 entity, float size, float sizeZ) {
        // Starts from the block at the entity's position. Tile-centre offsets are divided by 16 to
        // turn pixels into world units, so a centre y of 8 adds 0.5.
        int maxX = MathUtil2.floor(entity.posX);
        int y = MathUtil2.floor(entity.posY + (double)(sizeZ / 16.0F));
        int minZ = MathUtil2.floor(entity.posZ);
        // The horizontal offset follows the facing: EAST adds to X, SOUTH subtracts from X, NORTH
        // subtracts from Z and WEST adds to Z. Any other facing uses the entity's own X and Z.
        if (entity.facing == Direction2.EAST) {
            maxX = MathUtil2.floor(entity.posX + (double)(size / 16.0F));
        }

        if (entity.facing == Direction2.NORTH) {
            minZ = MathUtil2.floor(entity.posZ - (double)(size / 16.0F));
        }

        if (entity.facing == Direction2.SOUTH) {
            maxX = MathUtil2.floor(entity.posX - (double)(size / 16.0F));
        }

        if (entity.facing == Direction2.WEST) {
            minZ = MathUtil2.floor(entity.posZ + (double)(size / 16.0F));
        }

        int c = this.context.level.getCombinedLight(new BlockPos2(maxX, y, minZ), 0);
        // The packed light value is split into its low and high 16-bit halves, which become the
        // two lightmap coordinates.
        float f = (float)(c % 65536);
        float g = (float)(c / 65536);
        GL.setLightmapCoords(GL.lightmapTexUnit, f, g);
        // Resetting the colour to white keeps an earlier tint from carrying into the tile.
        GlStateManager.color3f(1.0F, 1.0F, 1.0F);
    }
}
