/*
 * Draws a ThrownProjectile with a cube cluster model. render moves to the entity position and
 * turns the model by yaw and pitch blended between the previous and current tick. It then binds
 * the fixed texture and draws the model, tinting it with the outline colour when outlines are on.
 * The matrix is pushed before the model and popped after it, and only then is the base class
 * render called, so that call starts from the caller's transform.
 */
package unnamed;

public class HeldItemRenderer2 extends ModelRenderBase<ThrownProjectile> {
    /**
     * Set once at class load in the static block and returned for every projectile, so all
     * instances share one texture.
     */
    private static final NamespacedId texture;
    private final CubeClusterModel heldItemLayer = new CubeClusterModel();

    static {
        // decodes the texture name
        char[] chars = "".toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 51;
                    break;
                case 1:
                    key = 115;
                    break;
                case 2:
                    key = 11;
                    break;
                case 3:
                    key = 30;
                    break;
                case 4:
                    key = 57;
                    break;
                case 5:
                    key = 126;
                    break;
                default:
                    key = 122;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (13 ^ key));
            i++;
        } while (i < chars.length);
        texture = new NamespacedId(new String(chars).intern());
    }

    public HeldItemRenderer2(RenderContext ctx) {
        super(ctx);
    }

    @Override
    public void render(ThrownProjectile projectile, double x, double y, double z, float rotationYaw, float partialTicks) {
        GlStateManager.pushMatrix();
        GlStateManager.translate((float) x, (float) y + 0.15F, (float) z);
        // Blends yaw between ticks and subtracts 90: prev 10, current 20 and partialTicks 0.5 give
        // 15, so the turn is -75 degrees about Y.
        GlStateManager.rotate(projectile.prevRotationYaw + (projectile.rotationYaw - projectile.prevRotationYaw) * partialTicks - 90.0F, 0.0F, 1.0F, 0.0F);
        GlStateManager.rotate(projectile.prevRotationPitch + (projectile.rotationPitch - projectile.prevRotationPitch) * partialTicks, 0.0F, 0.0F, 1.0F);

        bindEntityTexture(projectile);

        // Outline tinting is switched on here and switched off again after the draw, so the colour
        // state does not outlast this model.
        if (this.renderOutlines) {
            GlStateManager.enableColorMaterial();
            GlStateManager.setTexEnvColor(getOutlineColor(projectile));
        }

        this.heldItemLayer.render(projectile, partialTicks, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);

        if (this.renderOutlines) {
            GlStateManager.resetTexEnv();
            GlStateManager.disableColorMaterial();
        }

        GlStateManager.popMatrix();
        super.render(projectile, x, y, z, rotationYaw, partialTicks);
    }

    @Override
    protected NamespacedId getTexture(ThrownProjectile heldItemModel) {
        return texture;
    }
}
