/*
 * Draws a fishing hook as a small textured square turned toward the camera, then a black line
 * strip from the angler's hand to the hook. It draws nothing when the hook has no angler, when
 * outlines are being rendered, or when the hook has caught the local player. In first person the
 * line starts at an offset rotated with the player's view. Otherwise it starts at a point beside
 * and in front of the body. Positions are interpolated with partialTicks, and the base renderer
 * runs last.
 */
package unnamed;

public class ProjectileRenderer extends ModelRenderBase
{
    private static final NamespacedId TEXTURE;

    public ProjectileRenderer(final RenderContext rendermanager) {
        super(rendermanager);
    }

    public void render(final FishingHook entitybobber, final double x, final double y, final double z, final float entityYaw, final float partialTicks) {
        try {
            final EntityPlayer entityplayer = entitybobber.getAngler();
            // Without an angler there is no start point for the line, so nothing at all is drawn.
            if (entityplayer == null || this.renderOutlines) {
                return;
            }
            if (entitybobber.caughtEntity == GameClient.getInstance().player) {
                return;
            }
            GlStateManager.pushMatrix();
            GlStateManager.translate((float)x, (float)y, (float)z);
            GlStateManager.enableRescaleNormal();
            // Halves the unit quad built below, so the hook is 0.5 units across.
            GlStateManager.scale(0.5f, 0.5f, 0.5f);
            this.bindEntityTexture(entitybobber);
            final BufferHolder tessellator = BufferHolder.getShared();
            final BufferBuilder worldrenderer = tessellator.getBuffer();
            // These UVs pick a sub-rectangle 1/16 of the texture wide and high: u from 0.0625 to
            // 0.125, v from 0.125 to 0.1875.
            final float u = 0.0625f;
            final float u2 = 0.125f;
            final float v = 0.125f;
            final float v2 = 0.1875f;
            float width = 1.0f;
            float height = 0.5f;
            float offset = 0.5f;
            // Undoes the camera yaw and pitch so the quad faces the viewer; in third-person view
            // mode 2 the pitch sign is flipped through i = -1.
            GlStateManager.rotate(180.0f - this.context.playerYaw, 0.0f, 1.0f, 0.0f);
            final int i = this.context.settings.thirdPersonView == 2 ? -1 : 1;
            GlStateManager.rotate(i * -this.context.playerPitch, 1.0f, 0.0f, 0.0f);
            if (this.renderOutlines) {
                GlStateManager.enableColorMaterial();
                GlStateManager.setTexEnvColor(this.getOutlineColor(entitybobber));
            }
            worldrenderer.begin(7, DrawMode.POSITION_TEX_NORMAL);
            worldrenderer.pos(-0.5, -0.5, 0.0).tex(u, v2).normal(0.0f, 1.0f, 0.0f).endVertex();
            worldrenderer.pos(0.5, -0.5, 0.0).tex(u2, v2).normal(0.0f, 1.0f, 0.0f).endVertex();
            worldrenderer.pos(0.5, 0.5, 0.0).tex(u2, v).normal(0.0f, 1.0f, 0.0f).endVertex();
            worldrenderer.pos(-0.5, 0.5, 0.0).tex(u, v).normal(0.0f, 1.0f, 0.0f).endVertex();
            tessellator.release();
            if (this.renderOutlines) {
                GlStateManager.resetTexEnv();
                GlStateManager.disableColorMaterial();
            }
            GlStateManager.disableRescaleNormal();
            // The matrix is popped before the line is built, so the line uses the plain translated
            // coordinates, without the scale or rotation.
            GlStateManager.popMatrix();
            // k is +1 for a right-handed angler and -1 for a left-handed one, and it is negated
            // when the main-hand item is not a SoundedUseBehavior.
            int k = entityplayer.getPrimaryHand() == HandSide.RIGHT ? 1 : -1;
            final ItemStack itemstack = entityplayer.getMainHandItem();
            if (!(itemstack.getItem() instanceof SoundedUseBehavior)) {
                k = -k;
            }
            final float f = entityplayer.getSwingProgress(partialTicks);
            // Swing arc: sin(sqrt(f)·π) is 0 at the start and end of a swing and peaks at 1 when f
            // = 0.25.
            final float f2 = MathUtil2.sin(MathUtil2.sqrt(f) * 3.1415927f);
            // Interpolated body yaw, converted from degrees to radians by multiplying by π/180.
            final float f3 = (entityplayer.prevBodyYaw + (entityplayer.bodyYaw - entityplayer.prevBodyYaw) * partialTicks) * 0.017453292f;
            final double d3 = MathUtil2.sin(f3);
            final double d4 = MathUtil2.cos(f3);
            final double d5 = k * 0.35;
            final double d6 = 0.8;
            double x2;
            double y2;
            double z2;
            double dnv;
            if ((this.context.settings == null || this.context.settings.thirdPersonView <= 0)
                    && entityplayer == GameClient.getInstance().player) {
                // first person: the line starts at the held item, placed relative to the view
                float fov = this.context.settings.fov;
                // A fov setting of 70 becomes 0.7, so the sideways offset is k·-0.36·0.7 =
                // -0.252·k.
                fov /= 100.0f;
                Vec3 vec = new Vec3(k * -0.36 * fov, -0.045 * fov, 0.4);
                // The offset is turned by the interpolated view pitch and yaw, then by the swing
                // so the line start moves with the arm.
                vec = vec.rotatePitch(-(entityplayer.prevRotationPitch + (entityplayer.rotationPitch - entityplayer.prevRotationPitch) * partialTicks) * 0.017453292f);
                vec = vec.rotateYaw(-(entityplayer.prevRotationYaw + (entityplayer.rotationYaw - entityplayer.prevRotationYaw) * partialTicks) * 0.017453292f);
                vec = vec.rotateYaw(f2 * 0.5f);
                vec = vec.rotatePitch(-f2 * 0.7f);
                x2 = entityplayer.prevPosX + (entityplayer.posX - entityplayer.prevPosX) * partialTicks + vec.x;
                y2 = entityplayer.prevPosY + (entityplayer.posY - entityplayer.prevPosY) * partialTicks + vec.y;
                z2 = entityplayer.prevPosZ + (entityplayer.posZ - entityplayer.prevPosZ) * partialTicks + vec.z;
                // In this branch the eye height is added to the vertical difference later, not to
                // y2.
                dnv = entityplayer.getEyeHeight();
            }
            else {
                // Third person: from the interpolated feet position, step 0.35·k sideways and 0.8
                // forward along the body yaw, at eye height minus 0.45.
                x2 = entityplayer.prevPosX + (entityplayer.posX - entityplayer.prevPosX) * partialTicks - d4 * d5 - d3 * 0.8;
                y2 = entityplayer.prevPosY + entityplayer.getEyeHeight() + (entityplayer.posY - entityplayer.prevPosY) * partialTicks - 0.45;
                z2 = entityplayer.prevPosZ + (entityplayer.posZ - entityplayer.prevPosZ) * partialTicks - d3 * d5 + d4 * 0.8;
                // Sneaking lowers the line start by 0.1875.
                dnv = entityplayer.isSneaking() ? -0.1875 : 0.0;
            }
            double d7 = entitybobber.prevPosX + (entitybobber.posX - entitybobber.prevPosX) * partialTicks;
            // The hook end is raised by 0.25, matching the +0.25 added to every vertex below.
            double d8 = entitybobber.prevPosY + (entitybobber.posY - entitybobber.prevPosY) * partialTicks + 0.25;
            double d9 = entitybobber.prevPosZ + (entitybobber.posZ - entitybobber.prevPosZ) * partialTicks;
            // The vector runs from the hook to the hand, and each part is rounded through float.
            double d10 = (float)(x2 - d7);
            double d11 = (float)(y2 - d8) + dnv;
            double d12 = (float)(z2 - d9);
            GlStateManager.disableTexture();
            GlStateManager.disableLighting();
            // the line is drawn in 16 segments, sagging along a quadratic curve towards the hook
            worldrenderer.begin(3, DrawMode.POSITION_COLOR);
            for (int k2 = 0; k2 <= 16; ++k2) {
                float f6 = k2 / 16.0f;
                // The vertical factor (t²+t)/2 is 0 at the hook, 0.375 at t = 0.5 and 1 at the
                // hand, so the line dips below a straight line; 17 vertices (t = 0 to 1) give its
                // segments.
                worldrenderer.pos(x + d10 * f6, y + d11 * (f6 * f6 + f6) * 0.5 + 0.25, z + d12 * f6).color(0, 0, 0, 255).endVertex();
            }
            tessellator.release();
            GlStateManager.enableLighting();
            GlStateManager.enableTexture();
            super.render(entitybobber, x, y, z, entityYaw, partialTicks);
        }
        catch (WrappedException ex) {
            // unwrap returns its argument unchanged, so the same exception object is rethrown.
            throw unwrap(ex);
        }
    }
    
    protected NamespacedId getTexture(final FishingHook entity) {
        return ProjectileRenderer.TEXTURE;
    }

    @Override
    protected NamespacedId getTexture(Entity2 entity) {
        return getTexture((FishingHook) entity);
    }

    @Override
    public void render(Entity2 entity, double x, double y, double z, float yaw, float partialTicks) {
        render((FishingHook) entity, x, y, z, yaw, partialTicks);
    }

    private static WrappedException unwrap(WrappedException ex) {
        return ex;
    }

    static {
        final char[] chars = "".toCharArray();
        int index = 0;
        // XOR-decoded in place with a key cycling through seven values
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 56;
                    break;
                case 1:
                    key = 19;
                    break;
                case 2:
                    key = 111;
                    break;
                case 3:
                    key = 35;
                    break;
                case 4:
                    key = 114;
                    break;
                case 5:
                    key = 16;
                    break;
                default:
                    key = 34;
                    break;
            }
            // Same in-place XOR scheme as the other renderers, with its own keys and the fixed
            // value 24.
            chars[index] = (char) (chars[index] ^ (24 ^ key));
            index++;
        } while (index < chars.length);
        TEXTURE = new NamespacedId(new String(chars).intern());
    }
}
