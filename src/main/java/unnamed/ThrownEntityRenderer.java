/*
 * A renderer built on FishingLineRenderer with a CrossbowModel and two layers. Every render entry
 * point funnels into renderThrown. renderThrown sets the model's flags from the entity, jitters an
 * angry entity's position, and then hands off to FishingLineRenderer.doRender for the body and the
 * line.
 */
package unnamed;

import java.util.Random;

public class ThrownEntityRenderer extends FishingLineRenderer {

    private final static NamespacedId texture;

    static {
        // the resource name is stored XOR-encoded and decoded once on class load
        char[] chars = "".toCharArray();
        int index = 0;
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 109;
                    break;
                case 1:
                    key = 123;
                    break;
                case 2:
                    key = 49;
                    break;
                case 3:
                    key = 33;
                    break;
                case 4:
                    key = 67;
                    break;
                case 5:
                    key = 99;
                    break;
                default:
                    key = 101;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (1 ^ key));
            index++;
        } while (index < chars.length);
        texture = new NamespacedId(new String(chars).intern());
    }

    /**
     * One Random belongs to each renderer and is used only for the angry jitter.
     */
    private final Random random = new Random();

    public ThrownEntityRenderer(RenderContext renderContext) {
        super(renderContext, new CrossbowModel(0.0F), 0.5F);
        this.addLayer(new OverlayRenderer2(this));
        this.addLayer(new HeldItemRenderer(this));
    }

    /**
     * Casts the base main model. getMainModel below returns this method's result, and this method
     * calls super, so the two do not loop.
     */
    public CrossbowModel getModel() {
        return (CrossbowModel) super.getMainModel();
    }

    public void renderThrown(TeleportingMob baublecannon, double x, double y, double z, float yaw, float partialTicks) {

        BlockState heldItem = baublecannon.getCarriedItem();

        CrossbowModel model = getModel();
        // One model instance is shared by every entity this renderer draws, so both flags are
        // reset on each call. Without this, the previous entity's state would carry over.
        model.aggressive = heldItem != null;
        model.swinging = baublecannon.isAngry();

        if (baublecannon.isAngry()) {
            // Adds Gaussian offsets with standard deviation 0.02 on x and z, so about two thirds
            // of frames land within ±0.02 of the true spot.
            double shake = 0.02;
            x += random.nextGaussian() * shake;
            z += random.nextGaussian() * shake;
        }

        // This call must name super, because this class's doRender calls renderThrown and an
        // unqualified call would recurse without end.
        super.doRender(baublecannon, x, y, z, yaw, partialTicks);
    }

    protected NamespacedId getTexture(TeleportingMob chainableBlock) {
        return texture;
    }

    @Override
    public void doRender(Entity3 baublecannon, double x, double y, double z, float yaw, float partialTicks) {
        renderThrown((TeleportingMob) baublecannon, x, y, z, yaw, partialTicks);
    }

    @Override
    public void renderEntityOverride(Entity e, double x, double y, double z, float yaw, float partialTicks) {
        renderThrown((TeleportingMob) e, x, y, z, yaw, partialTicks);
    }

    @Override
    public ModelBase getMainModel() {
        return getModel();
    }

    @Override
    protected NamespacedId getTexture(Entity2 chainableBlock) {
        return getTexture((TeleportingMob) chainableBlock);
    }

    @Override
    public void renderOverride(Entity2 baublecannon, double x, double y, double z, float yaw, float partialTicks) {
        renderThrown((TeleportingMob) baublecannon, x, y, z, yaw, partialTicks);
    }
}
