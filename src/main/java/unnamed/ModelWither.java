/*
 * Models a three-headed body on a 64x64 texture: three body parts (bar, spine with ribs, lower
 * segment) and three heads. render first calls setRotationAngles and then draws the heads before
 * the body. setRotationAngles sways the spine and lower segment by a cosine of its third argument
 * and aims the center head from its fourth and fifth arguments, given in degrees. renderAt casts
 * its entity to EntityWither and aims the two side heads from that entity's stored per-head yaw
 * and pitch, relative to its body yaw.
 */
package unnamed;

public class ModelWither extends ModelBase {
    private final ModelPart[] bodyBoxes;
    private final ModelPart[] headBoxes;

    public ModelWither(float modelSize) {
        this.textureWidth = 64;
        this.textureHeight = 64;
        this.bodyBoxes = new ModelPart[3];
        this.bodyBoxes[0] = new ModelPart(this, 0, 16);
        this.bodyBoxes[0].addInflatedBox(-10.0F, 3.9F, -0.5F, 20, 3, 3, modelSize);
        // The spine carries three rib boxes that share texture offset (24, 22), stacked 2.5 units
        // apart.
        this.bodyBoxes[1] = (new ModelPart(this)).setTextureSize(this.textureWidth, this.textureHeight);
        this.bodyBoxes[1].setRotationPoint(-2.0F, 6.9F, -0.5F);
        this.bodyBoxes[1].setTextureOffset(0, 22).addInflatedBox(0.0F, 0.0F, 0.0F, 3, 10, 3, modelSize);
        this.bodyBoxes[1].setTextureOffset(24, 22).addInflatedBox(-4.0F, 1.5F, 0.5F, 11, 2, 2, modelSize);
        this.bodyBoxes[1].setTextureOffset(24, 22).addInflatedBox(-4.0F, 4.0F, 0.5F, 11, 2, 2, modelSize);
        this.bodyBoxes[1].setTextureOffset(24, 22).addInflatedBox(-4.0F, 6.5F, 0.5F, 11, 2, 2, modelSize);
        this.bodyBoxes[2] = new ModelPart(this, 12, 22);
        this.bodyBoxes[2].addInflatedBox(0.0F, 0.0F, 0.0F, 3, 6, 3, modelSize);
        this.headBoxes = new ModelPart[3];
        this.headBoxes[0] = new ModelPart(this, 0, 0);
        this.headBoxes[0].addInflatedBox(-4.0F, -4.0F, -4.0F, 8, 8, 8, modelSize);
        this.headBoxes[1] = new ModelPart(this, 32, 0);
        this.headBoxes[1].addInflatedBox(-4.0F, -4.0F, -4.0F, 6, 6, 6, modelSize);
        // The side heads are smaller (6 units instead of 8) and pivot 8 units left or 10 units
        // right, 4 units below the center head.
        this.headBoxes[1].rotationPointX = -8.0F;
        this.headBoxes[1].rotationPointY = 4.0F;
        this.headBoxes[2] = new ModelPart(this, 32, 0);
        this.headBoxes[2].addInflatedBox(-4.0F, -4.0F, -4.0F, 6, 6, 6, modelSize);
        this.headBoxes[2].rotationPointX = 10.0F;
        this.headBoxes[2].rotationPointY = 4.0F;
    }

    @Override
    public void render(Entity2 entityIn, float p_78088_2_, float p_78088_3_, float p_78088_4_, float p_78088_5_, float p_78088_6_, float partialTicks) {
        this.setRotationAngles(p_78088_2_, p_78088_3_, p_78088_4_, p_78088_5_, p_78088_6_, partialTicks, entityIn);
        ModelPart[] parts = this.headBoxes;

        for (ModelPart modelPart : parts) {
            modelPart.render(partialTicks);
        }

        parts = this.bodyBoxes;

        for (ModelPart part : parts) {
            part.render(partialTicks);
        }

    }

    @Override
    public void setRotationAngles(float p_78087_1_, float p_78087_2_, float p_78087_3_, float p_78087_4_, float p_78087_5_, float p_78087_6_, Entity2 entityIn) {
        // f lies in [-1, 1], so the spine yaw ranges from 0.015π to 0.115π rad, and the lower
        // segment's yaw from 0.165π to 0.365π rad.
        float f = MathUtil2.cos(p_78087_3_ * 0.1F);
        this.bodyBoxes[1].rotateAngleY = (0.065F + 0.05F * f) * 3.1415927F;
        // The lower segment's pivot is placed 10 units from the spine pivot, along the cosine and
        // sine of the spine yaw, so it follows the spine. This is why the line must run after the
        // spine yaw is set.
        this.bodyBoxes[2].setRotationPoint(-2.0F, 6.9F + MathUtil2.cos(this.bodyBoxes[1].rotateAngleY) * 10.0F, -0.5F + MathUtil2.sin(this.bodyBoxes[1].rotateAngleY) * 10.0F);
        this.bodyBoxes[2].rotateAngleY = (0.265F + 0.1F * f) * 3.1415927F;
        this.headBoxes[0].rotateAngleY = p_78087_4_ * 0.017453292F;
        this.headBoxes[0].rotateAngleX = p_78087_5_ * 0.017453292F;
    }

    @Override
    public void renderAt(Entity p_78086_1_, float p_78086_2_, float p_78086_3_, float p_78086_4_) {
        EntityWither entitywither = (EntityWither) p_78086_1_;

        // Only indices 1 and 2 are set here, mapping to the wither's head indices 0 and 1. The
        // center head is aimed in setRotationAngles.
        for(int i = 1; i < 3; ++i) {
            this.headBoxes[i].rotateAngleY = (entitywither.getHeadYaw(i - 1) - p_78086_1_.bodyYaw) * 0.017453292F;
            this.headBoxes[i].rotateAngleX = entitywither.getHeadPitch(i - 1) * 0.017453292F;
        }

    }
}
