package unnamed;

/**
 * The dragon's model (drawn by Sparks): a body with two wings and four legs, a neck of five segments and a tail of
 * twelve that bend after the dragon's past yaw and height (PhaseController.getPartRotations(ticksAgo, partialTicks):
 * {yaw, y}), a head with a jaw at the neck's end; the wings beat and the jaw opens with the dragon's age.
 */
public class ShadowModel extends ModelBase {
    private final ModelPart head;
    private final ModelPart jaw;
    private final ModelPart neck;
    private final ModelPart tail;
    private final ModelPart body;
    private final ModelPart leftWing;
    private final ModelPart rightWing;
    private final ModelPart[] legs = new ModelPart[4];
    private float partialTicks;

    public ShadowModel(float inflate) {
        this.textureWidth = 256;
        this.textureHeight = 256;
        this.head = new ModelPart(this, 0, 0);
        this.head.addInflatedBox(-8.0F, -8.0F, -16.0F, 16, 16, 16, inflate);
        this.head.setTextureOffset(64, 0).addInflatedBox(-6.0F, -1.0F, -32.0F, 12, 5, 16, inflate);
        this.jaw = new ModelPart(this, 64, 24);
        this.jaw.addInflatedBox(-6.0F, 0.0F, -16.0F, 12, 4, 16, inflate);
        this.jaw.setRotationPoint(0.0F, 4.0F, -16.0F);
        this.head.addChild(this.jaw);
        this.neck = new ModelPart(this, 0, 32);
        this.neck.addInflatedBox(-5.0F, -5.0F, -5.0F, 10, 10, 10, inflate);
        this.tail = new ModelPart(this, 0, 32);
        this.tail.addInflatedBox(-5.0F, -5.0F, -5.0F, 10, 10, 10, inflate);
        this.body = new ModelPart(this, 0, 64);
        this.body.addInflatedBox(-12.0F, 0.0F, -16.0F, 24, 24, 64, inflate);
        this.body.setRotationPoint(0.0F, 4.0F, 8.0F);
        // A wing is a bone along x with a thin membrane behind it, hinged at the body's shoulder.
        this.leftWing = new ModelPart(this, 112, 0);
        this.leftWing.addInflatedBox(0.0F, -4.0F, -4.0F, 56, 8, 8, inflate);
        this.leftWing.setTextureOffset(0, 152).addInflatedBox(0.0F, 0.0F, 2.0F, 56, 1, 56, inflate);
        this.leftWing.setRotationPoint(12.0F, 5.0F, 2.0F);
        this.rightWing = new ModelPart(this, 112, 0);
        this.rightWing.addInflatedBox(-56.0F, -4.0F, -4.0F, 56, 8, 8, inflate);
        this.rightWing.setTextureOffset(0, 152).addInflatedBox(-56.0F, 0.0F, 2.0F, 56, 1, 56, inflate);
        this.rightWing.setRotationPoint(-12.0F, 5.0F, 2.0F);
        for (int i = 0; i < 4; ++i) {
            ModelPart leg = new ModelPart(this, 112, 16);
            leg.addInflatedBox(-4.0F, 0.0F, -4.0F, 8, 24, 8, inflate);
            // Front legs under the shoulders, rear legs under the hips.
            leg.setRotationPoint(i % 2 == 0 ? -12.0F : 12.0F, 20.0F, i < 2 ? 2.0F : 46.0F);
            this.legs[i] = leg;
        }
    }

    @Override
    public void renderAt(Entity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
        this.partialTicks = partialTicks;
    }

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        PhaseController dragon = (PhaseController) entity;
        float beat = MathUtil2.sin(ageInTicks * 0.2F);
        this.jaw.rotateAngleX = (beat + 1.0F) * 0.2F;
        this.leftWing.rotateAngleZ = beat * 0.5F;
        this.rightWing.rotateAngleZ = -beat * 0.5F;
        this.body.render(scale);
        this.leftWing.render(scale);
        this.rightWing.render(scale);
        for (ModelPart leg : this.legs) {
            leg.rotateAngleX = 0.3F + beat * 0.1F;
            leg.render(scale);
        }
        double[] now = dragon.getPartRotations(0, this.partialTicks);
        // The neck reaches forward from the shoulders, each segment bent as the dragon turned and climbed a tick before.
        float[] end = this.renderChain(this.neck, dragon, now, 1, 5, -1.0F, 0.0F, 10.0F, -8.0F, scale);
        this.head.setRotationPoint(end[0], end[1], end[2]);
        this.head.rotateAngleY = this.neck.rotateAngleY;
        this.head.rotateAngleX = this.neck.rotateAngleX;
        this.head.render(scale);
        // The tail trails back from the hips, following positions further in the past.
        this.renderChain(this.tail, dragon, now, 6, 12, 1.0F, 0.0F, 10.0F, 56.0F, scale);
    }

    /** Draws count segments from (x, y, z) along direction (-1 forward, 1 back); answers where the chain ends. */
    private float[] renderChain(ModelPart segment, PhaseController dragon, double[] now, int firstTick, int count, float direction, float x, float y, float z, float scale) {
        for (int i = 0; i < count; ++i) {
            double[] past = dragon.getPartRotations(firstTick + i, this.partialTicks);
            segment.rotateAngleY = (float) (past[0] - now[0]) * 0.017453292F * direction;
            segment.rotateAngleX = (float) (past[1] - now[1]) * 0.017453292F * 5.0F;
            segment.setRotationPoint(x, y, z);
            segment.render(scale);
            float along = MathUtil2.cos(segment.rotateAngleX) * 10.0F;
            x -= MathUtil2.sin(segment.rotateAngleY) * along * direction;
            y -= MathUtil2.sin(segment.rotateAngleX) * 10.0F * direction;
            z += MathUtil2.cos(segment.rotateAngleY) * along * direction;
        }
        return new float[] {x, y, z};
    }
}
