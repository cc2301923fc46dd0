/*
 * Builds a villager-based model on a 64x128 texture and adds a nose and a four-tier hat. The nose
 * and the hat are chained as children of the head, and each hat tier is a child of the tier below,
 * so every part inherits its parent's transforms. setRotationAngles applies the villager pose
 * first and then overrides the head with a per-entity wobble. When hatVisible is set, the head
 * gets a fixed yaw and is shifted instead.
 */
package unnamed;

public class ModelWitch extends VillagerModel {

    public boolean hatVisible;
    private final ModelPart nose;
    private final ModelPart hat;

    public ModelWitch(float modelSize) {
        super(modelSize, 0.0F, 64, 128);
        this.nose = (new ModelPart(this)).setTextureSize(64, 128);
        this.nose.setRotationPoint(0.0F, -2.0F, 0.0F);
        this.nose.setTextureOffset(0, 0).addInflatedBox(0.0F, 3.0F, -6.75F, 1, 1, 1, -0.25F);
        // As a child of the head, the nose turns with every head rotation set below.
        this.head.addChild(this.nose);
        this.hat = (new ModelPart(this)).setTextureSize(64, 128);
        this.hat.setRotationPoint(-5.0F, -10.03125F, -5.0F);
        this.hat.setTextureOffset(0, 64).addBoxAt(0.0F, 0.0F, 0.0F, 10, 2, 10);
        this.head.addChild(this.hat);
        ModelPart modelPart = (new ModelPart(this)).setTextureSize(64, 128);
        modelPart.setRotationPoint(1.75F, -4.0F, 2.0F);
        modelPart.setTextureOffset(0, 76).addBoxAt(0.0F, 0.0F, 0.0F, 7, 4, 7);
        // Each tier is smaller and twists further than its parent, and the yaw doubles per tier:
        // -0.0524, -0.1047 and -0.2094 rad, or about 3°, 6° and 12°.
        modelPart.rotateAngleY = -0.05235988F;
        modelPart.rotateAngleZ = 0.02617994F;
        this.hat.addChild(modelPart);
        ModelPart modelPart1 = (new ModelPart(this)).setTextureSize(64, 128);
        modelPart1.setRotationPoint(1.75F, -4.0F, 2.0F);
        modelPart1.setTextureOffset(0, 87).addBoxAt(0.0F, 0.0F, 0.0F, 4, 4, 4);
        modelPart1.rotateAngleY = -0.10471976F;
        modelPart1.rotateAngleZ = 0.05235988F;
        modelPart.addChild(modelPart1);
        ModelPart modelPart2 = (new ModelPart(this)).setTextureSize(64, 128);
        modelPart2.setRotationPoint(1.75F, -2.0F, 2.0F);
        modelPart2.setTextureOffset(0, 95).addInflatedBox(0.0F, 0.0F, 0.0F, 1, 2, 1, 0.25F);
        modelPart2.rotateAngleY = -0.20943952F;
        modelPart2.rotateAngleZ = 0.10471976F;
        modelPart1.addChild(modelPart2);
    }

    @Override
    public void setRotationAngles(float p_78088_1_, float p_78088_2_, float p_78088_3_, float p_78088_4_, float p_78088_5_, float partialTicks, Entity2 entity) {
        super.setRotationAngles(p_78088_1_, p_78088_2_, p_78088_3_, p_78088_4_, p_78088_5_, partialTicks, entity);

        // The offsets are reset on every call because the hatVisible branch sets them, and they
        // would otherwise persist after the flag is cleared.
        this.head.offsetX = 0.0F;
        this.head.offsetY = 0.0F;
        this.head.offsetZ = 0.0F;
        // The wobble frequency comes from the entity id mod 10. For id 23 it is 0.03. A multiple
        // of 10 gives 0, leaving yaw at 0 and roll fixed at 2.5°.
        float f = 0.01F * (entity.getEntityId() % 10);
        // Multiplying by 0.017453292 converts degrees to radians, so the yaw swings within ±4.5°.
        this.head.rotateAngleY = MathUtil2.sin(entity.ticksExisted * f) * 4.5F * 0.017453292F;
        this.head.rotateAngleX = 0.0F;
        this.head.rotateAngleZ = MathUtil2.cos(entity.ticksExisted * f) * 2.5F * 0.017453292F;


        if (hatVisible) {
            this.head.rotateAngleY = -0.9F;
            this.head.offsetZ = -0.09375F;
            this.head.offsetY = 0.1875F;
        }

    }
}
