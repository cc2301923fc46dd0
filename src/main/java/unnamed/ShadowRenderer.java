/*
 * Draws an item drop as a small camera-facing textured quad whose color cycles over time, then
 * lets the base renderer draw its own parts. render picks one 16-pixel cell of a 4x4 texture atlas
 * from the drop's texture index, applies the drop's packed lightmap brightness, and computes red
 * and blue from sine waves of colorTicks plus partialTicks. A step-driven loop orders the color
 * work: step 0 swaps in the custom timer, step 1 computes red, and the default step computes blue,
 * orients the quad and emits its vertices. The Entity2 overloads cast to ItemDrop, and the texture
 * comes from a constant built once during class initialization.
 */
package unnamed;

public class ShadowRenderer extends ModelRenderBase {
    private static final NamespacedId TEXTURE;

    /**
     * The inherited shadow fields give this entity a small shadow at 0.15 size and 0.75 opacity.
     */
    public ShadowRenderer(RenderContext r) {
        super(r);
        this.shadowSize = 0.15F;
        this.shadowOpacity = 0.75F;
    }

    public void render(ItemDrop t, double x, double y, double z, float entityYaw, float partialTicks) {
        boolean skip = Flags.isSkipping();
        // When outlines are being rendered and skipping is off, the method returns before pushing
        // a matrix, so no quad is drawn in the outline pass.
        int textureIndex = this.renderOutlines ? 1 : 0;
        if (!skip) {
            if (textureIndex != 0) {
                return;
            }

            GlStateManager.pushMatrix();
            GlStateManager.translate((float) x, (float) y, (float) z);
            this.bindEntityTexture(t);
            RenderHelper.configureLighting();
            textureIndex = t.getTextureIndex();
        }

        // The atlas is 64 pixels wide with 4 cells per row; for index 5 the column is 1 and the
        // row is 1, so U and V both run from 16/64 = 0.25 to 32/64 = 0.5.
        float minU = (textureIndex % 4 * 16 + 0) / 64.0F;
        float maxU = (textureIndex % 4 * 16 + 16) / 64.0F;
        float minV = (textureIndex / 4 * 16 + 0) / 64.0F;
        float maxV = (textureIndex / 4 * 16 + 16) / 64.0F;
        float size = 1.0F;
        float halfSize = 0.5F;
        float yOffset = 0.25F;
        int brightness = t.getBrightnessForRender();
        // The packed brightness holds block light in its low 16 bits and sky light above them; for
        // 15728880 both come out as 240.
        int blockLight = brightness % 65536;
        int skyLight = brightness / 65536;
        GL.setLightmapCoords(GL.LIGHTMAP_UNIT, blockLight, skyLight);
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        float maxColor = 255.0F;
        float colorTime = (t.colorTicks + partialTicks) / 2.0F;
        float pending = 0.0F;
        int step;
        boolean customColors = Log.isCustomColors();
        if (skip) {
            step = 2;
        } else if (!customColors) {
            step = 1;
        } else {
            pending = CustomColors.getOrbTimer(colorTime);
            step = 0;
        }

        int red = 0;
        // Steps: 0 takes the custom timer, 1 computes red, 2 computes blue and draws
        while (true) {
            switch (step) {
                case 0:
                    colorTime = pending;
                    step = 1;
                    continue;
                case 1:
                    // Shifting the sine into 0 to 2 and scaling by half of 255 gives red from 0 to
                    // 255; at colorTime 0 the sine is 0, so red is 127.
                    red = (int) ((MathUtil2.sin(colorTime + 0.0F) + 1.0F) * 0.5F * 255.0F);
                    step = 2;
                    continue;
                default: {
                    // Blue uses a shifted phase and a factor of 0.1, so it stays between 0 and 51;
                    // with a sine of 0 it is 25.
                    int blue = (int) ((MathUtil2.sin(colorTime + 4.1887903F) + 1.0F) * 0.1F * 255.0F);
                    GlStateManager.translate(0.0F, 0.1F, 0.0F);
                    // Turning by 180 minus the player's yaw, and tilting by the player's pitch,
                    // keeps the quad facing the camera.
                    pending = 180.0F - this.context.playerYaw;
                    if (!skip) {
                        GlStateManager.rotate(pending, 0.0F, 1.0F, 0.0F);
                        // In third-person view mode 2, the pitch tilt is mirrored by flipping its
                        // sign.
                        int viewSign = this.context.settings.thirdPersonView == 2 ? -1 : 1;
                        GlStateManager.rotate(viewSign * -this.context.playerPitch, 1.0F, 0.0F, 0.0F);
                        float scale = 0.3F;
                        GlStateManager.scale(0.3F, 0.3F, 0.3F);
                        BufferHolder holder = BufferHolder.getShared();
                        BufferBuilder buffer = holder.getBuffer();
                        buffer.begin(7, DrawMode.POSITION_TEX_COLOR_NORMAL);
                        int green = 255;
                        if (Log.isCustomColors()) {
                            // A custom color overrides all three channels, which are unpacked from
                            // the 0xRRGGBB layout; otherwise green stays at a fixed 255.
                            int color = CustomColors.getOrbColor(colorTime);
                            // A negative value means no custom color is set
                            if (color >= 0) {
                                red = color >> 16 & 255;
                                green = color >> 8 & 255;
                                blue = color >> 0 & 255;
                            }
                        }

                        // The four vertices span x from -0.5 to 0.5 and y from -0.25 to 0.75
                        // before the 0.3 scale, use half alpha (128) and have an upward normal,
                        // and map the cell's bottom-left, bottom-right, top-right and top-left
                        // corners.
                        buffer.pos(-halfSize, -yOffset, 0.0).tex(minU, maxV).color(red, green, blue, 128).normal(0.0F, 1.0F, 0.0F).endVertex();
                        buffer.pos(halfSize, -yOffset, 0.0).tex(maxU, maxV).color(red, green, blue, 128).normal(0.0F, 1.0F, 0.0F).endVertex();
                        buffer.pos(halfSize, size - yOffset, 0.0).tex(maxU, minV).color(red, green, blue, 128).normal(0.0F, 1.0F, 0.0F).endVertex();
                        buffer.pos(-halfSize, size - yOffset, 0.0).tex(minU, minV).color(red, green, blue, 128).normal(0.0F, 1.0F, 0.0F).endVertex();
                        holder.release();
                        GlStateManager.disableBlend();
                        GlStateManager.disableRescaleNormal();
                        // The matrix pushed at the start is popped before super.render, so the
                        // base renderer works in the caller's untransformed matrix.
                        GlStateManager.popMatrix();
                        super.render(t, x, y, z, entityYaw, partialTicks);
                        return;
                    }
                    step = 0;
                    continue;
                }
            }
        }
    }

    protected NamespacedId getTexture(ItemDrop i) {
        return TEXTURE;
    }

    @Override
    protected NamespacedId getTexture(Entity2 entity) {
        return getTexture((ItemDrop) entity);
    }

    @Override
    public void render(Entity2 entity, double x, double y, double z, float entityYaw, float partialTicks) {
        render((ItemDrop) entity, x, y, z, entityYaw, partialTicks);
    }

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int i = 0;
        // Decodes in place: each char is XOR-ed with 84 and a mask repeating every seven chars
        do {
            int mask;
            switch (i % 7) {
                case 0:
                    mask = 44;
                    break;
                case 1:
                    mask = 96;
                    break;
                case 2:
                    mask = 77;
                    break;
                case 3:
                    mask = 126;
                    break;
                case 4:
                    mask = 70;
                    break;
                case 5:
                    mask = 112;
                    break;
                default:
                    mask = 47;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (84 ^ mask));
            i++;
        } while (i < length);

        // The decoded characters become the interned namespaced id that getTexture returns for
        // every drop.
        TEXTURE = new NamespacedId(new String(chars).intern());
    }
}
