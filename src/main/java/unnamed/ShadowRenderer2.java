/*
 * Draws a RainbowEntity as a jagged, untextured bolt of stacked four-sided tubes, each 16 units
 * tall, with additive blending. The main path and its side branches come from Random seeded with
 * entity.seed, so the same entity gives the same shape every frame. Each of four passes reseeds
 * and retraces the same path with a wider tube, which layers a thin core under broader halos.
 * Texture and lighting are turned off at the start and restored at the end.
 */
package unnamed;

import java.util.Random;

import javax.annotation.Nullable;

public class ShadowRenderer2 extends ModelRenderBase<RainbowEntity> {
    public ShadowRenderer2(RenderContext ctx) {
        super(ctx);
    }

    @Override
    public void render(RainbowEntity entity, double x, double y, double z, float rotationYaw, float partialTicks) {
        BufferHolder stuff = BufferHolder.getShared();
        BufferBuilder buffer = stuff.getBuffer();

        GlStateManager.disableTexture();
        GlStateManager.disableLighting();
        GlStateManager.enableBlend();
        GlStateManager.blendFunc(SourceFactor.SRC_ALPHA, DestFactor.ONE);

        // One slot per level from 0 to 7. Slot k holds the walk's offset before the step at k, so
        // slot 7 is 0 and offsetX ends as the total drift.
        double[] xOffsets = new double[8];
        double[] zOffsets = new double[8];
        double offsetX = 0.0D;
        double offsetZ = 0.0D;
        Random random = new Random(entity.seed);

        // random walk of the main branch, from the top level down
        for (int k = 7; k >= 0; --k) {
            xOffsets[k] = offsetX;
            zOffsets[k] = offsetZ;
            offsetX += (double) (random.nextInt(11) - 5);
            offsetZ += (double) (random.nextInt(11) - 5);
        }

        // Tube width per pass is 0.1 + pass * 0.2, giving 0.1, 0.3, 0.5 and 0.7.
        for (int pass = 0; pass < 4; ++pass) {
            Random branchRandom = new Random(entity.seed);

            for (int branch = 0; branch < 3; ++branch) {
                int start = 7;
                int end = 0;
                // Branch 0 spans levels 7 down to 0. Branch 1 spans 6 to 4 and branch 2 spans 5 to
                // 3, three segments each.
                if (branch > 0) {
                    start = 7 - branch;
                    end = start - 2;
                }

                // Branch 0 draws the same steps as the first walk because it uses the same seed
                // and draw order, so starting at -offsetX makes its lowest point land back on the
                // entity position.
                double segmentX = xOffsets[start] - offsetX;
                double segmentZ = zOffsets[start] - offsetZ;

                for (int level = start; level >= end; --level) {
                    double prevX = segmentX;
                    double prevZ = segmentZ;
                    // Side branches step from -15 to 15 instead of -5 to 5, so they spread wider
                    // than the main path.
                    if (branch == 0) {
                        segmentX += (double) (branchRandom.nextInt(11) - 5);
                        segmentZ += (double) (branchRandom.nextInt(11) - 5);
                    } else {
                        segmentX += (double) (branchRandom.nextInt(31) - 15);
                        segmentZ += (double) (branchRandom.nextInt(31) - 15);
                    }

                    buffer.begin(5, DrawMode.POSITION_COLOR);
                    float endAlpha = 0.5F;
                    float red = 0.45F;
                    float green = 0.45F;
                    float blue = 0.5F;
                    double upperWidth = 0.1D + (double) pass * 0.2D;

                    // Only the main branch tapers with height: at level 7 in pass 0 the top is 0.1
                    // * 1.7 = 0.17, and the bottom uses level 6, giving 0.1 * 1.6 = 0.16.
                    if (branch == 0) {
                        upperWidth *= (double) level * 0.1D + 1.0D;
                    }

                    double lowerWidth = 0.1D + (double) pass * 0.2D;

                    if (branch == 0) {
                        lowerWidth *= (double) (level - 1) * 0.1D + 1.0D;
                    }

                    // strip around the four corners of the square, back to the first one
                    for (int corner = 0; corner < 5; ++corner) {
                        double upperX = x + 0.5D - upperWidth;
                        double upperZ = z + 0.5D - upperWidth;
                        if (corner == 1 || corner == 2) {
                            upperX += upperWidth * 2.0D;
                        }

                        if (corner == 2 || corner == 3) {
                            upperZ += upperWidth * 2.0D;
                        }

                        double lowerX = x + 0.5D - lowerWidth;
                        double lowerZ = z + 0.5D - lowerWidth;
                        if (corner == 1 || corner == 2) {
                            lowerX += lowerWidth * 2.0D;
                        }

                        if (corner == 2 || corner == 3) {
                            lowerZ += lowerWidth * 2.0D;
                        }

                        // The lower vertex sits at level * 16 on the new point and the upper at
                        // (level + 1) * 16 on the previous one, so each segment joins the step
                        // above to the step below.
                        buffer.pos(lowerX + segmentX, y + (double) (level * 16), lowerZ + segmentZ).color(0.45F, 0.45F, 0.5F, 0.3F).endVertex();
                        buffer.pos(upperX + prevX, y + (double) ((level + 1) * 16), upperZ + prevZ).color(0.45F, 0.45F, 0.5F, 0.3F).endVertex();
                    }

                    // Each segment has its own begin and release pair on the shared holder.
                    stuff.release();
                }
            }
        }

        GlStateManager.disableBlend();
        GlStateManager.enableLighting();
        GlStateManager.enableTexture();
    }

    @Nullable
    @Override
    protected NamespacedId getTexture(RainbowEntity entity) {
        // No texture is given; render draws with texturing disabled and never binds one.
        return null;
    }
}
