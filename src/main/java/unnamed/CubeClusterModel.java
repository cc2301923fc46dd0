/*
 * Builds one part holding seven equal cubes, one at the origin and one on each side of it along
 * each axis, all inflated by the same amount. render runs the inherited setRotationAngles and then
 * draws that part.
 */
package unnamed;

public class CubeClusterModel extends ModelBase {
    private final ModelPart cubes;

    public CubeClusterModel() {
        this(0.0F);
    }

    public CubeClusterModel(float inflate) {
        this.cubes = new ModelPart(this);
        // size sets each cube's edge and the positive offsets, so the +X cube spans 2 to 4 and
        // touches the centre cube at 0 to 2, while the fixed -4 offsets leave a 2-unit gap on the
        // negative side.
        int size = 2;
        this.cubes.setTextureOffset(0, 0).addInflatedBox(-4.0F, 0.0F, 0.0F, size, size, size, inflate);
        this.cubes.setTextureOffset(0, 0).addInflatedBox(0.0F, -4.0F, 0.0F, size, size, size, inflate);
        this.cubes.setTextureOffset(0, 0).addInflatedBox(0.0F, 0.0F, -4.0F, size, size, size, inflate);
        this.cubes.setTextureOffset(0, 0).addInflatedBox(0.0F, 0.0F, 0.0F, size, size, size, inflate);
        this.cubes.setTextureOffset(0, 0).addInflatedBox((float)size, 0.0F, 0.0F, size, size, size, inflate);
        this.cubes.setTextureOffset(0, 0).addInflatedBox(0.0F, (float)size, 0.0F, size, size, size, inflate);
        this.cubes.setTextureOffset(0, 0).addInflatedBox(0.0F, 0.0F, (float)size, size, size, size, inflate);
        this.cubes.setRotationPoint(0.0F, 0.0F, 0.0F);
    }

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.cubes.render(scale);
    }
}
