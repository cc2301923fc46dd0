/*
 * Defines a motionless, gravity-free particle that shows an item's particle sprite for 80 ticks
 * and draws it as a camera-facing quad of half-size 0.5 with a white tint.
 */
package unnamed;

public class FlatParticle extends Particle {
    protected FlatParticle(World world, double x, double y, double z, Item item) {
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.setTexture(GameClient.getInstance().getItemRenderer().getModelMesher().getParticleSprite(item));
        this.red = 1.0F;
        this.green = 1.0F;
        this.blue = 1.0F;
        this.motionX = 0.0D;
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
        this.gravity = 0.0F;
        // Lifetime in ticks; with zero motion and zero gravity the particle stays where it was
        // spawned until then.
        this.maxAge = 80;
    }

    /**
     * Reports layer 1, as TexturedParticle does.
     */
    @Override
    public int getFXLayer() {
        return 1;
    }

    @Override
    public void renderParticle(BufferBuilder buffer, Entity2 entity, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
        float minU = this.texture.getLeft();
        float maxU = this.texture.getRight();
        float minV = this.texture.getTop();
        float maxV = this.texture.getBottom();
        float size = 0.5F;
        // Position is interpolated between the previous and current tick by partialTicks and then
        // made relative to the camera origin, e.g. prev 10, now 11, partialTicks 0.25 and
        // interpPosX 10 gives 0.25.
        float posX = (float) (this.prevPosX + (this.posX - this.prevPosX) * (double) partialTicks - interpPosX);
        float posY = (float) (this.prevPosY + (this.posY - this.prevPosY) * (double) partialTicks - interpPosY);
        float posZ = (float) (this.prevPosZ + (this.posZ - this.prevPosZ) * (double) partialTicks - interpPosZ);
        int brightness = this.getBrightnessForRender(partialTicks);
        // Sky light sits in the high 16 bits and block light in the low 16 bits of the packed
        // brightness.
        int skyLight = brightness >> 16 & '\uffff';
        int blockLight = brightness & '\uffff';
        // maxU goes on the first two corners, so the sprite is mapped the other way round
        // horizontally from TexturedParticle.
        buffer.pos((double)(posX - rotX * size - rotXY * size), (double)(posY - rotZ * size), (double)(posZ - rotYZ * size - rotXZ * size)).tex((double)maxU, (double)maxV).color(this.red, this.green, this.blue, 1.0F).lightmap(skyLight, blockLight).endVertex();
        buffer.pos((double)(posX - rotX * size + rotXY * size), (double)(posY + rotZ * size), (double)(posZ - rotYZ * size + rotXZ * size)).tex((double)maxU, (double)minV).color(this.red, this.green, this.blue, 1.0F).lightmap(skyLight, blockLight).endVertex();
        buffer.pos((double)(posX + rotX * size + rotXY * size), (double)(posY + rotZ * size), (double)(posZ + rotYZ * size + rotXZ * size)).tex((double)minU, (double)minV).color(this.red, this.green, this.blue, 1.0F).lightmap(skyLight, blockLight).endVertex();
        buffer.pos((double)(posX + rotX * size - rotXY * size), (double)(posY - rotZ * size), (posZ + rotYZ * size - rotXZ * size)).tex((double)minU, (double)maxV).color(this.red, this.green, this.blue, 1.0F).lightmap(skyLight, blockLight).endVertex();
    }
}
