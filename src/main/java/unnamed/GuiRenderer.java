/*
 * Draws 2D screen elements. Each fill or texture method takes the shared buffer from BufferHolder,
 * begins a batch with mode 7, adds four vertices and calls release(). The flat-colour and gradient
 * fills turn texturing off and blending on around their quad. The textured variants use whatever
 * texture is bound and differ only in how pixel offsets become texture coordinates. Instance
 * methods place vertices at zLevel, static ones at depth 0. Three texture ids are built at class
 * load from decoded strings.
 */
package unnamed;

public class GuiRenderer
{
    /**
     * These come from decoded[0], [1] and [2] in that order, so the order of the chunks decides
     * which id each constant holds.
     */
    public static final NamespacedId TEXTURE_PRIMARY;
    public static final NamespacedId TEXTURE_SECONDARY;
    public static final NamespacedId TEXTURE_TERTIARY;

    /**
     * This is the depth of every vertex drawn by the instance methods. The static methods ignore
     * it and use 0.
     */
    protected float zLevel;

    private static int[] scratchInts;

    // Decodes the packed constant strings: each chunk is XOR-ed with a rotating key and its length prefixes the next chunk.
    static
    {
        String[] decoded = new String[3];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        setScratchInts(new int[1]);
        // The first chunk's length is the numeric code of this char literal. Each later length is
        // read from the character that follows the previous chunk.
        char chunkLength = '#';
        // Starting at -1 lets the increment at the top of the loop step over the length character,
        // so each chunk starts one past it.
        int offset = -1;

        while (true)
        {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;

            do
            {
                int key;

                switch (index % 7)
                {
                    case 0:
                        key = 40;
                        break;
                    case 1:
                        key = 16;
                        break;
                    case 2:
                        key = 58;
                        break;
                    case 3:
                        key = 38;
                        break;
                    case 4:
                        key = 29;
                        break;
                    case 5:
                        key = 7;
                        break;
                    default:
                        key = 19;
                        break;
                }

                chars[index] = (char) (chars[index] ^ (14 ^ key));
                index++;
            } while (index < chars.length);

            decoded[count++] = new String(chars).intern();

            // After this step, offset sits on the next length character. Once it reaches the end
            // of the packed string, every chunk is decoded and the constants are built.
            if ((offset += chunkLength) < packedLength)
            {
                chunkLength = packed.charAt(offset);
                continue;
            }

            TEXTURE_PRIMARY = new NamespacedId(decoded[0]);
            TEXTURE_SECONDARY = new NamespacedId(decoded[1]);
            TEXTURE_TERTIARY = new NamespacedId(decoded[2]);
            break;
        }
    }

    /**
     * Fills a one-pixel-high row at y = x1 over columns x2 through y2 inclusive, after swapping so
     * x2 is the smaller. For example, (9, 3, 20) becomes a fill from (3, 20) to (10, 21).
     */
    protected void drawOutlineRect(int x2, int y2, int x1, int color)
    {
        if (y2 < x2) {
            int x = x2;
            x2 = y2;
            y2 = x;
        }

        drawColoredRect(x2, x1, y2 + 1, x1 + 1, color);
    }

    /**
     * Fills a one-pixel-wide column at x = x2 over the rows strictly between y2 and x1, after
     * swapping so y2 is the smaller. For example, (4, 12, 5) fills from (4, 6) to (5, 12).
     */
    protected void drawOutlineRectAlt(int x2, int y2, int x1, int color)
    {
        if (x1 < y2) {
            int y = y2;
            y2 = x1;
            x1 = y;
        }

        drawColoredRect(x2, y2 + 1, x2 + 1, x1, color);
    }

    /**
     * Fills an axis-aligned rectangle in one flat colour at depth 0. The corners may come in any
     * order, because both axes are swapped so that x2 and y2 end up as the larger values.
     */
    public static void drawColoredRect(int x2, int y2, int x1, int y1, int color)
    {
        if (x2 < x1) {
            int x = x2;
            x2 = x1;
            x1 = x;
        }

        if (y2 < y1) {
            int y = y2;
            y2 = y1;
            y1 = y;
        }

        // The colour is packed ARGB. Masking with 0xFF after the shift drops the sign bits that an
        // arithmetic shift copies in when alpha is above 127. For example, 0x80FF0000 gives a =
        // 128/255 ≈ 0.50, r = 1, g = b = 0.
        float a = (float) (color >> 24 & 0xFF) / 255.0F;
        float r = (float) (color >> 16 & 0xFF) / 255.0F;
        float g = (float) (color >> 8 & 0xFF) / 255.0F;
        float b = (float) (color & 0xFF) / 255.0F;

        BufferHolder buffs = BufferHolder.getShared();
        BufferBuilder buff = buffs.getBuffer();

        // Texturing is off, so the quad shows only the colour set by color4f. RGB is
        // alpha-blended, while the destination alpha is replaced by the source alpha.
        GlStateManager.enableBlend();
        GlStateManager.disableTexture();
        GlStateManager.blendFuncSeparate(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
        GlStateManager.color4f(r, g, b, a);

        // Mode 7 is the OpenGL quads mode, matching the four vertices below. The vertices carry
        // position only, so their colour comes from color4f.
        int i1 = 7;

        buff.begin(i1, DrawMode.POSITION_FORMAT);
        buff.pos((double) x2, (double) y1, 0.0D).endVertex();
        buff.pos((double) x1, (double) y1, 0.0D).endVertex();
        buff.pos((double) x1, (double) y2, 0.0D).endVertex();
        buff.pos((double) x2, (double) y2, 0.0D).endVertex();

        buffs.release();

        GlStateManager.enableTexture();
        GlStateManager.disableBlend();
    }

    /**
     * The edge at y2 takes topColor and the edge at y1 takes bottomColor, blended between them.
     * Unlike drawColoredRect, the corners are not reordered, so swapping y2 and y1 flips the
     * gradient.
     */
    protected void drawGradientRect(int x2, int y2, int x1, int y1, int topColor, int bottomColor)
    {
        float a1 = (float) (topColor >> 24 & 0xFF) / 255.0F;
        float r1 = (float) (topColor >> 16 & 0xFF) / 255.0F;
        float g1 = (float) (topColor >> 8 & 0xFF) / 255.0F;
        float b1 = (float) (topColor & 0xFF) / 255.0F;
        float a2 = (float) (bottomColor >> 24 & 0xFF) / 255.0F;
        float r2 = (float) (bottomColor >> 16 & 0xFF) / 255.0F;
        float g2 = (float) (bottomColor >> 8 & 0xFF) / 255.0F;
        float b2 = (float) (bottomColor & 0xFF) / 255.0F;

        GlStateManager.disableTexture();
        GlStateManager.enableBlend();
        // With alpha testing off, nearly transparent parts of the gradient are not discarded. 7425
        // is OpenGL's smooth shading, which makes the vertex colours interpolate.
        GlStateManager.disableAlphaTest();
        GlStateManager.blendFuncSeparate(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
        GlStateManager.shadeModel(7425);

        BufferHolder buffs = BufferHolder.getShared();
        BufferBuilder buff = buffs.getBuffer();

        buff.begin(7, DrawMode.POSITION_COLOR);
        buff.pos((double)x1, (double)y2, (double)this.zLevel).color(r1, g1, b1, a1).endVertex();
        buff.pos((double)x2, (double)y2, (double)this.zLevel).color(r1, g1, b1, a1).endVertex();
        buff.pos((double)x2, (double)y1, (double)this.zLevel).color(r2, g2, b2, a2).endVertex();
        buff.pos((double)x1, (double)y1, (double)this.zLevel).color(r2, g2, b2, a2).endVertex();

        buffs.release();

        // 7424 returns to flat shading.
        GlStateManager.shadeModel(7424);

        GlStateManager.disableBlend();
        GlStateManager.enableAlphaTest();
        GlStateManager.enableTexture();
    }

    /**
     * Centres the text by subtracting half the measured width, using integer division. Text 31
     * pixels wide at x = 100 starts at 100 - 15 = 85.
     */
    public static void drawCenteredString(FontRenderer fontRenderer, String text, int x, int y, int color)
    {
        int width = fontRenderer.getStringWidth(text);

        fontRenderer.drawString(text, (float)(x - (width / 2)), (float)y, color);
    }

    public void drawString(FontRenderer fontRenderer, String text, int x, int y, int color)
    {
        fontRenderer.drawString(text, (float) x, (float) y, color);
    }

    /**
     * maxU and maxV act as the width and height of both the screen quad and the sampled region.
     * Texture coordinates are pixels divided by 256, so the bound texture is taken as 256×256. For
     * example, minU 18 and maxU 18 sample u from 18/256 ≈ 0.070 to 36/256 ≈ 0.141.
     */
    public void drawTexturedModalRect(int xCoord, int yCoord, int minU, int minV, int maxU, int maxV)
    {
        float uScale = 1.0F / 256.0F;
        float vScale = 1.0F / 256.0F;

        BufferHolder buffs = BufferHolder.getShared();
        BufferBuilder buff = buffs.getBuffer();

        buff.begin(7, DrawMode.POSITION_TEX);

        buff.pos((double)(xCoord + 0), (double)(yCoord + maxV), (double)this.zLevel)
                .tex((double)((float)(minU + 0) * uScale), (double)((float)(minV + maxV) * vScale))
                .endVertex();

        buff.pos((double)(xCoord + maxU), (double)(yCoord + maxV), (double)this.zLevel)
                .tex((double)((float)(minU + maxU) * uScale), (double)((float)(minV + maxV) * vScale))
                .endVertex();

        buff.pos((double)(xCoord + maxU), (double)(yCoord + 0), (double)this.zLevel)
                .tex((double)((float)(minU + maxU) * uScale), (double)((float)(minV + 0) * vScale))
                .endVertex();

        buff.pos((double)(xCoord + 0), (double)(yCoord + 0), (double)this.zLevel)
                .tex((double)((float)(minU + 0) * uScale), (double)((float)(minV + 0) * vScale))
                .endVertex();

        buffs.release();
    }

    /**
     * Draws the same quad as drawTexturedModalRect, but the float position lets it start between
     * pixels.
     */
    public void drawTexturedRect(float xCoord, float yCoord, int minU, int minV, int maxU, int maxV)
    {
        float uScale = 1.0F / 256.0F;
        float vScale = 1.0F / 256.0F;

        BufferHolder buffs = BufferHolder.getShared();
        BufferBuilder buff = buffs.getBuffer();

        buff.begin(7, DrawMode.POSITION_TEX);

        buff.pos((double)(xCoord + 0.0F), (double)(yCoord + maxV), (double) this.zLevel)
                .tex((double)((float)(minU + 0) * uScale), (double)((float)(minV + maxV) * vScale))
                .endVertex();

        buff.pos((double) (xCoord + maxU), (double)(yCoord + maxV), (double) this.zLevel)
                .tex((double)((float)(minU + maxU) * uScale), (double)((float)(minV + maxV) * vScale))
                .endVertex();

        buff.pos((double) (xCoord + maxU), (double)(yCoord + 0.0F), (double) this.zLevel)
                .tex((double)((float)(minU + maxU) * uScale), (double)((float)(minV + 0) * vScale))
                .endVertex();

        buff.pos((double)(xCoord + 0.0F), (double)(yCoord + 0.0F), (double) this.zLevel)
                .tex((double)((float)(minU + 0) * uScale), (double)((float)(minV + 0) * vScale))
                .endVertex();

        buffs.release();
    }

    /**
     * Maps the corners straight to the sprite's own texture bounds, with the sprite's top at y. No
     * 256-pixel scaling applies.
     */
    public void drawSprite(int x, int y, Sprite sprite, int width, int height)
    {
        BufferHolder buffs = BufferHolder.getShared();
        BufferBuilder buff = buffs.getBuffer();

        buff.begin(7, DrawMode.POSITION_TEX);

        buff.pos((double)(x + 0), (double)(y + height), (double)this.zLevel)
                .tex((double)sprite.getLeft(), (double)sprite.getBottom())
                .endVertex();

        buff.pos((double)(x + width), (double)(y + height), (double)this.zLevel)
                .tex((double)sprite.getRight(), (double)sprite.getBottom())
                .endVertex();

        buff.pos((double)(x + width), (double)(y + 0), (double)this.zLevel)
                .tex((double)sprite.getRight(), (double)sprite.getTop())
                .endVertex();

        buff.pos((double)(x + 0), (double)(y + 0), (double)this.zLevel)
                .tex((double)sprite.getLeft(), (double)sprite.getTop())
                .endVertex();

        buffs.release();
    }

    /**
     * Scales by the given texture size instead of 256. With textureWidth 64, u 16 and width 16,
     * the quad samples u from 0.25 to 0.5, and its screen size equals the sampled size.
     */
    public static void drawScaledTexture(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight)
    {
        float f = 1.0F / textureWidth;
        float f1 = 1.0F / textureHeight;

        BufferHolder buffs = BufferHolder.getShared();
        BufferBuilder buff = buffs.getBuffer();

        buff.begin(7, DrawMode.POSITION_TEX);

        buff.pos((double)x, (double)(y + height), 0.0D)
                .tex((double)(u * f), (double)((v + (float) height) * f1))
                .endVertex();

        buff.pos((double)(x + width), (double)(y + height), 0.0D)
                .tex((double)((u + (float) width) * f), (double)((v + (float) height) * f1))
                .endVertex();

        buff.pos((double)(x + width), (double)y, 0.0D)
                .tex((double)((u + (float) width) * f), (double)(v * f1))
                .endVertex();

        buff.pos((double)x, (double)y, 0.0D)
                .tex((double)(u * f), (double)(v * f1))
                .endVertex();

        buffs.release();
    }

    /**
     * Samples width by height texels from (u, v) but draws them over regionWidth by regionHeight
     * pixels, stretching the image. For example, width 16 with regionWidth 32 doubles it
     * horizontally.
     */
    public static void drawScaledTextureRegion(int x, int y, float u, float v, int width, int height, int regionWidth, int regionHeight, float textureWidth, float textureHeight)
    {
        float f = 1.0F / textureWidth;
        float f1 = 1.0F / textureHeight;

        BufferHolder buffs = BufferHolder.getShared();
        BufferBuilder buff = buffs.getBuffer();

        buff.begin(7, DrawMode.POSITION_TEX);

        buff.pos((double)x, (double)(y + regionHeight), 0.0D)
                .tex((double)(u * f), (double)((v + (float) height) * f1))
                .endVertex();

        buff.pos((double)(x + regionWidth), (double)(y + regionHeight), 0.0D)
                .tex((double)((u + (float) width) * f), (double)((v + (float) height) * f1))
                .endVertex();

        buff.pos((double)(x + regionWidth), (double)y, 0.0D)
                .tex((double)((u + (float) width) * f), (double)(v * f1))
                .endVertex();

        buff.pos((double)x, (double)y, 0.0D)
                .tex((double)(u * f), (double)(v * f1))
                .endVertex();

        buffs.release();
    }

    public static void setScratchInts(int[] scratchInts) { GuiRenderer.scratchInts = scratchInts; }
    public static int[] getScratchInts() { return scratchInts; }
}
