/*
 * Defines a particle built from an item's particle sprite. Every constructor ends in the
 * item-and-meta one, which sets a white tint and a shared gravity value and halves the inherited
 * scale. renderParticle picks a quarter-by-quarter piece of that sprite, chosen by jitterX and
 * jitterY, and draws it as a camera-facing quad whose half-size is 0.1 times scale.
 */
package unnamed;

public class TexturedParticle extends Particle {
    protected TexturedParticle(World world, double x, double y, double z, Item item) {
        // Metadata defaults to 0.
        this(world, x, y, z, item, 0);
    }

    protected TexturedParticle(World world, double x, double y, double z, double velX, double velY, double velZ, Item item, int meta) {
        this(world, x, y, z, item, meta);
        // Whatever motion the superclass set is cut to a tenth before the given velocity is added;
        // the constant is 0.1F widened to double. For example, an inherited 0.5 plus a velX of 0.2
        // gives about 0.25.
        this.motionX *= 0.10000000149011612D;
        this.motionY *= 0.10000000149011612D;
        this.motionZ *= 0.10000000149011612D;
        this.motionX += velX;
        this.motionY += velY;
        this.motionZ += velZ;
    }

    protected TexturedParticle(World world, double x, double y, double z, Item item, int meta) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.setTexture(GameClient.getInstance().getItemRenderer().getModelMesher().getParticleSprite(item, meta));
        this.red = 1.0F;
        this.green = 1.0F;
        this.blue = 1.0F;
        // Gravity is read from a field of Blocks.PARTICLE_GRAVITY_SOURCE.
        this.gravity = Blocks.PARTICLE_GRAVITY_SOURCE.particleGravity;
        this.scale /= 2.0F;
    }

    @Override
    public int getFXLayer() {
        return 1;
    }

    @Override
    public void renderParticle(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
        // Fallback UVs treat the atlas as a 16-cell grid. With texU 2 and jitterX 2, the left edge
        // is (2 + 0.5) / 16 = 0.15625, and the right edge adds just under 1/64.
        float minU = this.texU + this.jitterX / 4.0F;
        minU /= 16.0F;
        float maxU = minU + 0.015609375F;
        boolean bypassed = FlowGuard.isBypassed();
        float minV = this.texV + this.jitterY / 4.0F;
        minV /= 16.0F;
        float maxV = minV + 0.015609375F;
        float size = 0.1F * this.scale;

        if (!bypassed && this.texture != null) {
            // With a sprite present, jitter values become sprite pixel offsets four apart, so
            // jitterX 1 samples lerpX(4) to lerpX(8), a quarter of the sprite's width.
            minU = this.texture.lerpX((double) (this.jitterX / 4.0F * 16.0F));
            maxU = this.texture.lerpX((double) ((this.jitterX + 1.0F) / 4.0F * 16.0F));
            minV = this.texture.lerpY((double) (this.jitterY / 4.0F * 16.0F));
            maxV = this.texture.lerpY((double) ((this.jitterY + 1.0F) / 4.0F * 16.0F));
        }

        while (true) {
            float posX = (float) ((this.prevPosX + (this.posX - this.prevPosX) * (double) partialTicks) - interpPosX);
            float posY = (float) ((this.prevPosY + (this.posY - this.prevPosY) * (double) partialTicks) - interpPosY);
            float posZ = (float) ((this.prevPosZ + (this.posZ - this.prevPosZ) * (double) partialTicks) - interpPosZ);
            int brightness = this.getBrightnessForRender(partialTicks);
            // Sky light is the high 16 bits and block light the low 16 bits of the packed
            // brightness.
            int skyLight = brightness >> 16 & '\uffff';
            int blockLight = brightness & '\uffff';
            // minU goes on the first two corners, the reverse of FlatParticle's horizontal
            // mapping.
            buffer.pos((double) (posX - rotX * size - rotXY * size), (double) (posY - rotZ * size), (double) (posZ - rotYZ * size - rotXZ * size)).tex((double) minU, (double) maxV).color(this.red, this.green, this.blue, 1.0F).lightmap(skyLight, blockLight).endVertex();
            buffer.pos((double) (posX - rotX * size + rotXY * size), (double) (posY + rotZ * size), (double) (posZ - rotYZ * size + rotXZ * size)).tex((double) minU, (double) minV).color(this.red, this.green, this.blue, 1.0F).lightmap(skyLight, blockLight).endVertex();
            buffer.pos((double) (posX + rotX * size + rotXY * size), (double) (posY + rotZ * size), (double) (posZ + rotYZ * size + rotXZ * size)).tex((double) maxU, (double) minV).color(this.red, this.green, this.blue, 1.0F).lightmap(skyLight, blockLight).endVertex();
            buffer.pos((double) (posX + rotX * size - rotXY * size), (double) (posY - rotZ * size), (posZ + rotYZ * size - rotXZ * size)).tex((double) maxU, (double) maxV).color(this.red, this.green, this.blue, 1.0F).lightmap(skyLight, blockLight).endVertex();
            if (!bypassed) {
                return;
            }
            maxV = this.texture.lerpY((double) ((this.jitterY + 1.0F) / 4.0F * 16.0F));
        }
    }
}
