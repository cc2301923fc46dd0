/*
 * Renders a SquidEntity through the FishingLineRenderer base, using an OrbitRingModel, a fixed
 * texture and the overrides below for orientation and for the angle given to the model. Each value
 * is interpolated between the previous and current tick by partialTicks, so motion stays smooth
 * between updates.
 */
package unnamed;

public class MobModelRenderer extends FishingLineRenderer<SquidEntity> {
    private static final NamespacedId texture;

    static {
        // decodes the texture name
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 52;
                    break;
                case 1:
                    key = 13;
                    break;
                case 2:
                    key = 52;
                    break;
                case 3:
                    key = 34;
                    break;
                case 4:
                    key = 68;
                    break;
                case 5:
                    key = 52;
                    break;
                default:
                    key = 74;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (83 ^ key));
            i++;
        } while (i < chars.length);
        texture = new NamespacedId(new String(chars).intern());
    }

    public MobModelRenderer(RenderContext ctx) {
        super(ctx, new OrbitRingModel(), 0.7F);
    }

    @Override
    protected NamespacedId getTexture(SquidEntity squidEntity) {
        return texture;
    }

    @Override
    protected void applyRotations(SquidEntity heldItemModel, float ageInTicks, float rotationYaw, float partialTicks) {
        float pitch = heldItemModel.prevSquidPitch + (heldItemModel.squidPitch - heldItemModel.prevSquidPitch) * partialTicks;
        float yaw = heldItemModel.prevSquidYaw + (heldItemModel.squidYaw - heldItemModel.prevSquidYaw) * partialTicks;
        // Order matters: lift by 0.5, turn to 180 - rotationYaw, apply pitch about X and then the
        // squid's own yaw about Y around that raised pivot, then drop by 1.2 so the model hangs
        // below it; rotationYaw 30 gives a 150 degree turn.
        GlStateManager.translate(0.0F, 0.5F, 0.0F);
        GlStateManager.rotate(180.0F - rotationYaw, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(pitch, 1.0F, 0.0F, 0.0F);
        GlStateManager.rotate(yaw, 0.0F, 1.0F, 0.0F);
        GlStateManager.translate(0.0F, -1.2F, 0.0F);
    }

    @Override
    protected float getInterpolatedAngle(SquidEntity heldItemModel, float partialTicks) {
        // Linear blend between ticks: prev 0, current 40 and partialTicks 0.25 give 10.
        return heldItemModel.prevSquidRotation + (heldItemModel.squidRotation - heldItemModel.prevSquidRotation) * partialTicks;
    }
}
