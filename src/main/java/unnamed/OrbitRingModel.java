package unnamed;

/**
 * The squid's model: a tall body over a ring of eight tentacles. The renderer hands the tentacle
 * swing angle in as the age, and every tentacle swings out by it.
 */
public class OrbitRingModel extends ModelBase
{
    private final ModelPart body;
    private final ModelPart[] tentacles = new ModelPart[8];

    public OrbitRingModel() {
        // No file gives the squid's shapes: the sizes here are plain picks of our own.
        this.body = new ModelPart(this, 0, 0);
        // The body's rotation point sits at Y 9. The tentacles hang from Y 15, on a ring of radius
        // 4 around the body's axis.
        this.body.addBoxAt(-5.0F, -7.0F, -5.0F, 10, 14, 10);
        this.body.rotationPointY = 9.0F;
        for (int i = 0; i < this.tentacles.length; ++i) {
            // Tentacles are spaced evenly around the circle. With 8 tentacles, i = 2 gives angle
            // π/2, so the rotation point is at X ≈ 0 and Z = 4.
            double angle = (double) i * Math.PI * 2.0D / (double) this.tentacles.length;
            this.tentacles[i] = new ModelPart(this, 40, 0);
            this.tentacles[i].addBoxAt(-1.0F, 0.0F, -1.0F, 2, 14, 2);
            this.tentacles[i].rotationPointX = (float) Math.cos(angle) * 4.0F;
            this.tentacles[i].rotationPointY = 15.0F;
            this.tentacles[i].rotationPointZ = (float) Math.sin(angle) * 4.0F;
            // each tentacle faces outward from the ring's centre
            this.tentacles[i].rotateAngleY = (float) (Math.PI / 2.0D - angle);
        }
    }

    @Override
    public void setRotationAngles(final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scaleFactor, final Entity2 entityIn) {
        for (ModelPart tentacle : this.tentacles) {
            // ageInTicks is used directly as an angle in radians. Every tentacle gets the same
            // value, so they all swing together.
            tentacle.rotateAngleX = ageInTicks;
        }
    }

    @Override
    public void render(final Entity2 entityIn, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
        // Angles are set before drawing, so each frame draws the current swing.
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
        this.body.render(scale);
        for (ModelPart tentacle : this.tentacles) {
            tentacle.render(scale);
        }
    }
}
