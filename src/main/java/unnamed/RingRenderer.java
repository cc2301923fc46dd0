/*
 * Draws stacked vertical beam segments for a tile entity. render passes the entity's phase, its
 * layer list and the world game time to renderLayers. renderLayers stacks one segment per layer,
 * starting each at the running sum of earlier layer heights. drawRing draws each segment as two
 * quad sets: an opaque column that rotates over time and, unless Flags is enabled, a translucent
 * square shell around it. GL state is switched around each pass, and Guard calls run around the
 * work when GuardConfig is active.
 */
package unnamed;

import app.geometry.Guard;
import java.util.List;

public class RingRenderer extends TileEntityRenderer<TickableTileEntity> {
    /**
     * red is forwarded as renderLayers' c, which drawRing adds to the game time, so it acts as a
     * time offset rather than a colour.
     */
    public void render(TickableTileEntity te, double x, double y, double z, float red, int green, float blue) {
        renderLayers(x, y, z, red, te.getPhase(), te.getLayers(), te.getWorld().getGameTime());
    }

    /**
     * Returns true for every entity, so no entity is filtered out here.
     */
    public boolean canRender(TickableTileEntity te) {
        return true;
    }

    /**
     * c is added to the game time e. d scales how far the texture runs along a segment's height.
     * Each list entry gives a segment height (getRevision) and its RGB colour (getValues).
     */
    public void renderLayers(double x, double y, double z, double c, double d, List<CountedFloats> list, double e) {
        // with the flag set nothing is drawn, only the guard is left
        if (Flags.isEnabled()) {
            if (d != 0.0) {
                Guard.exit();
            }
            return;
        }
        // A phase of zero or less, or an empty list, draws nothing and makes no Guard call.
        if (!(d <= 0.0) && list.size() > 0) {
            boolean g = GuardConfig.isActive();
            if (g) {
                Guard.enter();
            }

            // 516 is GL_GREATER, so fragments with alpha at or below 0.1 are discarded.
            GlStateManager.alphaFunc(516, 0.1F);
            this.bindTexture(RingRenderer.texture);
            // After the check above, h is false only when d is NaN, and then nothing is drawn but
            // the Guard calls still run.
            boolean h = d > 0.0;
            int i = 0;
            if (h) {
                GlStateManager.disableFog();

                // i is the base height of the next segment. For layers of heights 3 and 2, the
                // first spans 0 to 3 and the second spans 3 to 5.
                for(CountedFloats layer : list) {
                    renderRing(x, y, z, c, d, e, i, layer.getRevision(), layer.getValues());
                    i += layer.getRevision();
                }

                GlStateManager.enableFog();
            }

            if (GuardConfig.isActive()) {
                Guard.exit();
            }

        }
    }

    /**
     * Fixes the column radius at 0.2 and the shell half-width at 0.25 around the block centre.
     */
    public static void renderRing(double originX, double originY, double originZ, double a, double b, double e, int offs, int rev_, float[] colors) {
        double j = 0.2;
        double rad = 0.25;
        drawRing(originX, originY, originZ, a, b, e, offs, rev_, colors, j, rad);
    }

    public static void drawRing(double originX, double originY, double originZ, double a, double b, double e, int offs, int rev_, float[] colors, double j, double rad) {
        // k is the top of the segment and offs is its bottom.
        int k = offs + rev_;
        // GL_TEXTURE_2D wrap S and T are set to GL_REPEAT, so texture coordinates beyond 0..1 tile
        // the beam texture along its height.
        GlStateManager.texParameteri(3553, 10242, 10497);
        GlStateManager.texParameteri(3553, 10243, 10497);
        GlStateManager.disableLighting();
        GlStateManager.disableCullFace();
        boolean l = Flags.isEnabled();
        GlStateManager.disableBlend();

        GlStateManager.depthMask(true);
        GlStateManager.blendFuncSeparate(SourceFactor.SRC_ALPHA, DestFactor.ONE, SourceFactor.ONE, DestFactor.ZERO);
        BufferHolder holder = BufferHolder.getShared();
        BufferBuilder buffer = holder.getBuffer();
        double time = e + a;
        // A negative height or an enabled Flags keeps time as is. Otherwise time is negated, which
        // reverses the scroll direction.
        double f = rev_ < 0 | l ? time : -time;
        // n is the texture scroll offset taken from f through MathUtil2. It shifts both V ranges
        // below.
        double n = MathUtil2.fract(f * 0.2 - MathUtil2.floor(f * 0.1));
        float r = colors[0];
        float g = colors[1];
        float h = colors[2];
        // The column turns by -0.0375 radians per unit of time (ox = -1.5 * 0.025 * time).
        double p = time * 0.025;
        double ox = -1.5 * p;
        // Each pair is one column corner on a circle of radius j around (0.5, 0.5), at 135, 45,
        // 225 and 315 degrees plus ox. At time 0 the 45-degree corner is about (0.641, 0.641).
        double oy = Math.cos(ox + 2.356194490192345) * j + 0.5;
        double oz = Math.sin(ox + 2.356194490192345) * j + 0.5;
        double px = Math.cos(ox + 0.7853981633974483) * j + 0.5;
        double pz = Math.sin(ox + 0.7853981633974483) * j + 0.5;
        double ny = Math.cos(ox + 3.9269908169872414) * j + 0.5;
        double nz = Math.sin(ox + 3.9269908169872414) * j + 0.5;
        double qy = Math.cos(ox + 5.497787143782138) * j + 0.5;
        double qz = Math.sin(ox + 5.497787143782138) * j + 0.5;
        // With j = 0.2 this gives 2.5, so the column texture repeats 2.5 times as often as the
        // shell's.
        double times = 0.5 / j;
        double y1 = 0.0;
        double y2 = 1.0;
        double v1 = -1.0 + n;
        // Example: b = 1 and rev_ = 4 give a V span of 1 * 4 * 2.5 = 10 texture repeats.
        double v2 = b * rev_ * times + v1;
        // 7 is GL_QUADS. Four faces follow, each given as top, bottom, bottom, top vertices with U
        // running from 1 to 0.
        buffer.begin(7, DrawMode.QUADS);
        buffer.pos(originX + oy, originY + k, originZ + oz).tex(y2, v2).color(r, g, h, 1.0F).endVertex();
        buffer.pos(originX + oy, originY + offs, originZ + oz).tex(y2, v1).color(r, g, h, 1.0F).endVertex();
        buffer.pos(originX + px, originY + offs, originZ + pz).tex(y1, v1).color(r, g, h, 1.0F).endVertex();
        buffer.pos(originX + px, originY + k, originZ + pz).tex(y1, v2).color(r, g, h, 1.0F).endVertex();
        buffer.pos(originX + qy, originY + k, originZ + qz).tex(y2, v2).color(r, g, h, 1.0F).endVertex();
        buffer.pos(originX + qy, originY + offs, originZ + qz).tex(y2, v1).color(r, g, h, 1.0F).endVertex();
        buffer.pos(originX + ny, originY + offs, originZ + nz).tex(y1, v1).color(r, g, h, 1.0F).endVertex();
        buffer.pos(originX + ny, originY + k, originZ + nz).tex(y1, v2).color(r, g, h, 1.0F).endVertex();
        buffer.pos(originX + px, originY + k, originZ + pz).tex(y2, v2).color(r, g, h, 1.0F).endVertex();
        buffer.pos(originX + px, originY + offs, originZ + pz).tex(y2, v1).color(r, g, h, 1.0F).endVertex();
        buffer.pos(originX + qy, originY + offs, originZ + qz).tex(y1, v1).color(r, g, h, 1.0F).endVertex();
        buffer.pos(originX + qy, originY + k, originZ + qz).tex(y1, v2).color(r, g, h, 1.0F).endVertex();
        buffer.pos(originX + ny, originY + k, originZ + nz).tex(y2, v2).color(r, g, h, 1.0F).endVertex();
        buffer.pos(originX + ny, originY + offs, originZ + nz).tex(y2, v1).color(r, g, h, 1.0F).endVertex();
        buffer.pos(originX + oy, originY + offs, originZ + oz).tex(y1, v1).color(r, g, h, 1.0F).endVertex();
        buffer.pos(originX + oy, originY + k, originZ + oz).tex(y1, v2).color(r, g, h, 1.0F).endVertex();
        // The column pass ends here, before blending is turned on for the shell.
        holder.release();
        GlStateManager.enableBlend();
        // Standard alpha blending with depth writes off, so the translucent shell does not hide
        // what lies behind it.
        GlStateManager.blendFuncSeparate(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
        GlStateManager.depthMask(false);
        boolean flag = GuardConfig.isActive();
        if (!l) {
            if (flag) {
                // While the guard is active, Guard decides whether the shell writes depth.
                GlStateManager.depthMask(Guard.shouldWriteDepth());
            }
            // The variables are reused as corners of an axis-aligned square 0.25 to 0.75 that does
            // not rotate. qz is reused as the U value 0.
            ox = 0.5 - rad;
            oy = 0.5 - rad;
            oz = 0.5 + rad;
            px = 0.5 - rad;
            pz = 0.5 - rad;
            ny = 0.5 + rad;
            nz = 0.5 + rad;
            qy = 0.5 + rad;
            qz = 0.0;
            double z1 = 1.0;
            double w1 = -1.0 + n;
            // There is no times factor here, so the shell's texture runs b * rev_ repeats against
            // 2.5 times that for the column.
            double w2 = b * rev_ + w1;
            buffer.begin(7, DrawMode.QUADS);
            // Every shell vertex uses alpha 0.125.
            buffer.pos(originX + ox, originY + k, originZ + oy).tex(z1, w2).color(r, g, h, 0.125F).endVertex();
            buffer.pos(originX + ox, originY + offs, originZ + oy).tex(z1, w1).color(r, g, h, 0.125F).endVertex();
            buffer.pos(originX + oz, originY + offs, originZ + px).tex(qz, w1).color(r, g, h, 0.125F).endVertex();
            buffer.pos(originX + oz, originY + k, originZ + px).tex(qz, w2).color(r, g, h, 0.125F).endVertex();
            buffer.pos(originX + nz, originY + k, originZ + qy).tex(z1, w2).color(r, g, h, 0.125F).endVertex();
            buffer.pos(originX + nz, originY + offs, originZ + qy).tex(z1, w1).color(r, g, h, 0.125F).endVertex();
            buffer.pos(originX + pz, originY + offs, originZ + ny).tex(qz, w1).color(r, g, h, 0.125F).endVertex();
            buffer.pos(originX + pz, originY + k, originZ + ny).tex(qz, w2).color(r, g, h, 0.125F).endVertex();
            buffer.pos(originX + oz, originY + k, originZ + px).tex(z1, w2).color(r, g, h, 0.125F).endVertex();
            buffer.pos(originX + oz, originY + offs, originZ + px).tex(z1, w1).color(r, g, h, 0.125F).endVertex();
            buffer.pos(originX + nz, originY + offs, originZ + qy).tex(qz, w1).color(r, g, h, 0.125F).endVertex();
            buffer.pos(originX + nz, originY + k, originZ + qy).tex(qz, w2).color(r, g, h, 0.125F).endVertex();
            buffer.pos(originX + pz, originY + k, originZ + ny).tex(z1, w2).color(r, g, h, 0.125F).endVertex();
            buffer.pos(originX + pz, originY + offs, originZ + ny).tex(z1, w1).color(r, g, h, 0.125F).endVertex();
            buffer.pos(originX + ox, originY + offs, originZ + oy).tex(qz, w1).color(r, g, h, 0.125F).endVertex();
            buffer.pos(originX + ox, originY + k, originZ + oy).tex(qz, w2).color(r, g, h, 0.125F).endVertex();
            holder.release();
            GlStateManager.disableTexture();
            GlStateManager.enableTexture();
            // Ensures depth writes come back on after the shell pass.
            flag = true;
        }

        // With Flags enabled, the shell is skipped and depth writes end up following
        // GuardConfig.isActive(). Otherwise they end up on.
        GlStateManager.depthMask(flag);
    }

    /**
     * The texture bound by renderLayers before any segment is drawn.
     */
    public static final NamespacedId texture = new NamespacedId(decode(""));

    // XOR-decodes an obfuscated string literal
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 44;
                    break;
                case 1:
                    key = 120;
                    break;
                case 2:
                    key = 53;
                    break;
                case 3:
                    key = 92;
                    break;
                case 4:
                    key = 79;
                    break;
                case 5:
                    key = 14;
                    break;
                default:
                    key = 44;
                    break;
            }
            // Each character is XORed with 7 ^ key, where key depends on the position modulo 7 and
            // positions 0 and 6 share the same key. Applying the same routine again restores the
            // input.
            chars[i] = (char) (chars[i] ^ (7 ^ key));
            i++;
        } while (i < chars.length);
        // Interning returns the canonical String instance for the decoded text.
        return new String(chars).intern();
    }
}
