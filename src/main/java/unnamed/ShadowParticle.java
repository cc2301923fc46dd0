/*
 * Defines a stationary particle that draws a small horizontal textured square at its position and
 * removes itself after 200 updates. onUpdate advances the age that renderParticle turns into a
 * fading alpha. The texture identifier is built once when the class loads. While drawing, the
 * particle sets up its own texture and blend state, and it reports layer 3.
 */
package unnamed;

public class ShadowParticle extends Particle {
    private static final NamespacedId TEXTURE;
    private int age4;
    private final int maxAge2;
    private final TextureManager textureManager;

    static {
        // decode the stored resource path
        char[] chars = ""
                .toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 95;
                    break;
                case 1:
                    key = 35;
                    break;
                case 2:
                    key = 47;
                    break;
                case 3:
                    key = 99;
                    break;
                case 4:
                    key = 48;
                    break;
                case 5:
                    key = 32;
                    break;
                default:
                    key = 75;
                    break;
            }
            // Each character is XORed with 81 XOR a key chosen by its position modulo 7, and the
            // resulting string is interned and passed to NamespacedId.
            chars[index] = (char) (chars[index] ^ (81 ^ key));
            index++;
        } while (index < chars.length);
        TEXTURE = new NamespacedId(new String(chars).intern());
    }

    protected ShadowParticle(TextureManager textureManager, World world, double x, double y, double z) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.textureManager = textureManager;
        this.motionX = 0.0D;
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
        // Lifetime of 200 updates, used both as the removal point in onUpdate and as the divisor
        // for the fade in renderParticle.
        this.maxAge2 = 200;
    }

    @Override
    public void renderParticle(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
        boolean active = FlowGuard.isActive();
        // The fade is quadratic in the elapsed fraction. At age 100 with partialTicks 0, progress
        // is 0.5 squared, which is 0.25, and alpha is 1.5. The active branch clamps that to 1.0
        // and scales it by 0.2, giving 0.2. At age 200 alpha reaches 0.
        float progress = (this.age4 + partialTicks) / (float) this.maxAge2;
        progress *= progress;
        float alpha = 2.0F - progress * 2.0F;
        float base = alpha;
        float multiplier = 1.0F;
        if (active) {
            if (alpha > 1.0F) {
                alpha = 1.0F;
            }
            base = alpha;
            multiplier = 0.2F;
        }

        while (true) {
            alpha = base * multiplier;
            GlStateManager.disableLighting();
            float size = 0.125F;
            float dx = (float) (this.posX - interpPosX);
            float dy = (float) (this.posY - interpPosY);
            float dz = (float) (this.posZ - interpPosZ);
            // The world light level at the particle's block becomes the red, green and blue of
            // every vertex.
            float light = this.world.getLightLevel(new BlockPos2(this.posX, this.posY, this.posZ));
            if (active) {
                this.textureManager.bindTexture(TEXTURE);
                GlStateManager.enableBlend();
                GlStateManager.blendFunc(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA);
                // Mode 7 is GL_QUADS. The four vertices form a flat square in the X-Z plane at
                // height dy, with half-size 0.125 and texture corners from 0 to 1.
                buffer.begin(7, DrawMode.POSITION_TEX_COLOR);
                buffer.pos((double) (dx - size), (double) dy, (double) (dz + size)).tex(0.0D, 1.0D).color(light, light, light, alpha).endVertex();
                buffer.pos((double) (dx + size), (double) dy, (double) (dz + size)).tex(1.0D, 1.0D).color(light, light, light, alpha).endVertex();
                buffer.pos((double) (dx + size), (double) dy, (double) (dz - size)).tex(1.0D, 0.0D).color(light, light, light, alpha).endVertex();
                buffer.pos((double) (dx - size), (double) dy, (double) (dz - size)).tex(0.0D, 0.0D).color(light, light, light, alpha).endVertex();
                BufferHolder.getShared().release();
                GlStateManager.disableBlend();
                // Undoes the blend enable and lighting disable made above before returning.
                GlStateManager.enableLighting();
                return;
            }
            base = light;
            multiplier = 0.2F;
        }
    }

    @Override
    public void onUpdate() {
        ++this.age4;
        boolean bypassed = FlowGuard.isBypassed();
        // Because of the equality check, removal happens on exactly the 200th update unless the
        // guard reports bypassed, which removes the particle at once.
        if (!bypassed && this.age4 != this.maxAge2) {
            return;
        }
        this.setDead();
    }

    @Override
    public int getFXLayer() {
        return 3;
    }
}
