package unnamed;

/**
 * The dragon's model, that {@link Sparks} draws. No file gives the dragon's own parts, so the model is the dragon's
 * collision box: one box as wide, deep and tall as the dragon, standing on the ground line; it is made again when a
 * dragon of another size is drawn.
 */
public class ShadowModel extends ModelBase {
    private final float inflate;
    private ModelPart body;
    private float bodyWidth;
    private float bodyHeight;

    public ShadowModel(float inflate) {
        this.inflate = inflate;
    }

    @Override
    public void render(Entity2 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // The box is rebuilt only when the drawn entity's width or height differs exactly from
        // those it was last built for.
        if (this.body == null || this.bodyWidth != entity.width || this.bodyHeight != entity.height) {
            // The old box is dropped from the model's parts so rebuilt boxes don't pile up; on the
            // first call nothing is there to remove.
            this.parts.remove(this.body);
            // Sixteen model units to a block; the ground line is at 24.
            int width = Math.round(entity.width * 16.0F);
            // For example, a width of 2.0 becomes 32 units and a height of 3.0 becomes 48, so the
            // box spans -16 to 16 across and -24 to 24 in height.
            int height = Math.round(entity.height * 16.0F);
            this.body = new ModelPart(this, 0, 0);
            this.body.addInflatedBox(-width / 2.0F, 24.0F - height, -width / 2.0F, width, height, width, this.inflate);
            this.bodyWidth = entity.width;
            this.bodyHeight = entity.height;
        }
        this.body.render(scale);
    }
}
