/*
 * Draws a second, additively blended pass of a wither model over an entity, with a texture that
 * scrolls over time. The static block builds the texture id once. The Conf passed in binds that
 * texture and supplies the main model whose pose is copied. Each render call sets up GL state,
 * draws, and then restores the matrix, lighting and blend state it changed.
 */
package unnamed;

public class ShadowRenderer4 implements ModelHook<EntityWither> {

    private static final NamespacedId shadowTexture;

    private final Conf textureManager;
    private final ModelWither model = new ModelWither(0.5F);

    static
    {
        // XOR-decode the texture location with a repeating 7-entry key
        char[] chars = "".toCharArray();
        int i = 0;
        do
        {
            int key;
            switch (i % 7)
            {
                case 0:
                    key = 83;
                    break;
                case 1:
                    key = 61;
                    break;
                case 2:
                    key = 15;
                    break;
                case 3:
                    key = 34;
                    break;
                case 4:
                    key = 77;
                    break;
                case 5:
                    key = 102;
                    break;
                default:
                    key = 117;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (54 ^ key));
            i++;
        } while (i < chars.length);
        shadowTexture = new NamespacedId(new String(chars).intern());
    }

    public ShadowRenderer4(Conf textureManager)
    {
        this.textureManager = textureManager;
    }

    @Override
    public boolean isActive() { return false; }

    @Override
    public void render(EntityWither entity, float yaw, float pitch, float facing
            , float prevHeadYaw, float headYaw, float headPitch, float scale)
    {
        // With shadows enabled the pass always draws and writes depth only for invisible entities;
        // otherwise it draws only for invisible entities and writes depth when they are airborne.
        boolean shadowsEnabled = Flags.isShadowsEnabled();
        boolean depth;

        if(shadowsEnabled)
            depth = entity.isInvisible();
        else
        {
            if(!entity.isInvisible())
                return;
            depth = !entity.isOnGround();
        }

        GlStateManager.depthMask(depth);

        this.textureManager.bindTexture(shadowTexture);

        GlStateManager.matrixMode(5890);
        GlStateManager.loadIdentity();
        // Example: ticks 100 and facing 0.5 give 100.5, so tx = cos(2.01)·3 ≈ -1.27 and ty ≈
        // 1.005; x sways while y keeps growing.
        float animationTime = entity.ticks + facing;
        float tx = MathUtil2.cos(animationTime * 0.02F) * 3.0F;
        float ty = animationTime * 0.01F;
        GlStateManager.translate(tx, ty, 0.0F);
        GlStateManager.matrixMode(5888);
        GlStateManager.enableBlend();
        float tint = 0.5F;
        GlStateManager.color4f(tint, tint, tint, 1.0F);
        GlStateManager.disableLighting();
        // ONE/ONE adds the half-tinted colour to what is already drawn, so the pass brightens the
        // entity rather than replacing it.
        GlStateManager.blendFunc(SourceFactor.ONE, DestFactor.ONE);

        this.model.renderAt(entity, yaw, pitch, facing);

        // The pose is copied before render so this overlay matches the main model's limbs; fog
        // colour is switched only around that draw.
        this.model.copyFrom(this.textureManager.getMainModel());
        GameClient.getInstance().gameRenderer.setupFogColor(true);
        this.model.render(entity, yaw, pitch, prevHeadYaw, headYaw, headPitch, scale);
        GameClient.getInstance().gameRenderer.setupFogColor(false);

        // Resetting the matrix selected earlier keeps the texture offset from carrying into later
        // draws.
        GlStateManager.matrixMode(5890);
        GlStateManager.loadIdentity();
        GlStateManager.matrixMode(5888);
        GlStateManager.enableLighting();
        GlStateManager.disableBlend();
    }
}
