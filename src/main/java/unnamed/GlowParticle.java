/*
 * Builds a short-lived particle with one random grey level shared by red, green and blue, and a
 * size taken from the motionX argument. Each frame, renderParticle picks a texture cell from the
 * interpolated age and emits one quad facing the camera, switching GL lighting off around the
 * draw. onUpdate stores the previous position for that interpolation and advances the age by one
 * tick.
 */
package unnamed;

// Textured particle drawn at full brightness; its frame index advances with age.
public class GlowParticle extends Particle {

    private static final NamespacedId texture8 = new NamespacedId("");
    /**
     * The element order must match the chained pos, tex, color, lightmap and normal calls made for
     * each vertex in renderParticle.
     */
    private static final VertexFormat vertexFormat = new VertexFormat().addElement(DrawMode.POSITION).addElement(DrawMode.TEX).addElement(DrawMode.COLOR).addElement(DrawMode.LIGHTMAP).addElement(DrawMode.NORMAL).addElement(DrawMode.PADDING);
    private final TextureManager textureManager;
    private int age5;
    private final int frames;
    private final float scale2;

    protected GlowParticle(TextureManager particleWorld, World world, double x, double y, double z, double motionX, double motionY, double motionZ) {
        super(world, x, y, z, 0, 0, 0);
        this.textureManager = particleWorld;
        this.frames = 4;
        // Gives a grey level in [0.4, 1.0).
        float brightness = this.rand.nextFloat() * 0.6F + 0.4F;
        this.red = brightness;
        this.green = brightness;
        this.blue = brightness;
        // Motion goes to super as zero, so motionX only sets the size; motionX 0.4 gives scale2 =
        // 1 - 0.2 = 0.8.
        this.scale2 = 1 - (float) motionX * 0.5F;
    }

    @Override
    public void renderParticle(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
        boolean alternate = Flags.alternate();
        // Age plus the partial tick, times 3, over 4 frames: age 2 with partialTicks 0.5 gives 7.5
        // / 4 = 1.875, so cell 1.
        int index = (int) (((this.age5) + partialTicks) * 3.0F / this.frames);
        int columns;
        if (alternate)
            columns = 7;
        else {
            // On this path a cell index above 7 draws nothing.
            if (index > 7)
                return;
            this.textureManager.bindTexture(texture8);
            columns = 4;
        }
        // Cell 1 gives U from 0.25 to 0.49975; the widths stay just under a quarter and a half of
        // the texture.
        float textureU0 = (index % columns) / 4.0F;
        float textureU1 = textureU0 + 0.24975F;
        // Integer division pairs cells into rows: cells 0 and 1 give V0 = 0, cells 4 and 5 give V0
        // = 1.0.
        float textureV0 = ((index / 2) / 2.0F);
        float textureV1 = textureV0 + 0.4995F;
        float scale = 1F * this.scale2;
        // Interpolates between the previous and current tick and subtracts interpPos, so the quad
        // is placed relative to the camera.
        float posX = (float) (this.prevPosX + (this.posX - this.prevPosX) * partialTicks - interpPosX);
        float posY = (float) (this.prevPosY + (this.posY - this.prevPosY) * partialTicks - interpPosY);
        float posZ = (float) (this.prevPosZ + (this.posZ - this.prevPosZ) * partialTicks - interpPosZ);

        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        GlStateManager.disableLighting();
        RenderHelper.enableLights();

        buffer.begin(7, vertexFormat);
        // The vertical offset is halved, so the quad is half as tall as it is wide.
        buffer.pos(posX - rotationX * scale - rotationXY * scale, posY - rotationZ * scale * 0.5F, posZ - rotationYZ * scale - rotationXZ * scale).tex(textureU1, textureV1).color(this.red, this.green, this.blue, 1.0F).lightmap(0, 240).normal(0, 1, 0).endVertex();
        buffer.pos(posX - rotationX * scale + rotationXY * scale, posY + rotationZ * scale * 0.5F, posZ - rotationYZ * scale + rotationXZ * scale).tex(textureU1, textureV0).color(this.red, this.green, this.blue, 1.0F).lightmap(0, 240).normal(0, 1, 0).endVertex();
        buffer.pos(posX + rotationX * scale + rotationXY * scale, posY + rotationZ * scale * 0.5F, posZ + rotationYZ * scale + rotationXZ * scale).tex(textureU0, textureV0).color(this.red, this.green, this.blue, 1.0F).lightmap(0, 240).normal(0, 1, 0).endVertex();
        buffer.pos(posX + rotationX * scale - rotationXY * scale, posY - rotationZ * scale * 0.5F, posZ + rotationYZ * scale - rotationXZ * scale).tex(textureU0, textureV1).color(this.red, this.green, this.blue, 1.0F).lightmap(0, 240).normal(0, 1, 0).endVertex();
        BufferHolder.getShared().release();
        GlStateManager.enableLighting();
    }

    @Override
    public int getBrightnessForRender(float partialTicks) { return 61680; }

    @Override
    public int getFXLayer() { return 3; }

    @Override
    public void onUpdate() {
        boolean enabled = Flags.enabled();
        this.prevPosX = this.posX;
        this.prevPosY = this.posY;
        this.prevPosZ = this.posZ;
        ++age5;
        // With the flag on, the particle lives until age equals frames, four updates; with it off,
        // the first update calls setDead.
        if (enabled && age5 != this.frames)
            return;
        this.setDead();
    }
}
