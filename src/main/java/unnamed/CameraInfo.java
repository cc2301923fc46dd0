/*
 * Derives camera data from the current OpenGL matrices and a player's rotation, and exposes it
 * through static fields and getters. updateRenderInfo reads the modelview, projection and viewport
 * into shared static buffers, then sets cameraPos and the view and diagonal vectors.
 * interpolatePosition and rayTrace read cameraPos, and the getters return the vectors from the
 * last update. updateRenderInfo must therefore run first, or cameraPos stays at the origin and the
 * vectors stay at zero.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.GLU;

public class CameraInfo {

    //this is not thread safe, nothing in this class is
    private static final IntBuffer viewport = BufferUtil.createIntBuffer(16);
    private static final FloatBuffer modelViewBuffer = BufferUtil.createFloatBuffer(16);
    private static final FloatBuffer projectionBuffer = BufferUtil.createFloatBuffer(16);
    private static final FloatBuffer winPos = BufferUtil.createFloatBuffer(3);
    /**
     * Replaced with a new Vec3 on each update rather than mutated, and starts at the origin.
     */
    public static Vec3 cameraPos = new Vec3(0.0D, 0.0D, 0.0D);

    private static float viewX;
    private static float viewY;
    private static float viewZ;
    private static float diagX;
    private static float diagZ;

    public static void updateRenderInfo(EntityPlayer entityPlayer, boolean reversed) {
        GlStateManager.getFloat(GL11.GL_MODELVIEW_MATRIX, modelViewBuffer);
        GlStateManager.getFloat(GL11.GL_PROJECTION_MATRIX, projectionBuffer);
        GlStateManager.getInteger(GL11.GL_VIEWPORT, viewport);

        // flip starts at 0 on every call; the check below leaves it at 1 when reversed is true and
        // 0 otherwise.
        int flip = 0;
        // the viewport centre is computed with integer division
        float centerX = (float) ((viewport.get(0) + viewport.get(2)) / 2);
        float centerY = (float) ((viewport.get(1) + viewport.get(3)) / 2);
        // Unprojects the window point at depth 0 through the current modelview and projection
        // matrices, writing object coordinates into winPos.
        GLU.gluUnProject(centerX, centerY, 0.0F, modelViewBuffer, projectionBuffer, viewport, winPos);
        cameraPos = new Vec3(winPos.get(0), winPos.get(1), winPos.get(2));

        int reversedFlag = reversed ? 1 : 0;
        if (flip != reversedFlag) {
            flip = reversed ? 1 : 0;
        }
        float pitch = entityPlayer.rotationPitch;
        float yaw = entityPlayer.rotationYaw;
        // (1 - flip * 2) turns the vectors around when reversed
        viewX = MathUtil2.cos(yaw * 0.017453292F) * (1 - flip * 2);
        viewZ = MathUtil2.sin(yaw * 0.017453292F) * (1 - flip * 2);
        diagX = -viewZ * MathUtil2.sin(pitch * 0.017453292F) * (1 - flip * 2);
        diagZ = viewX * MathUtil2.sin(pitch * 0.017453292F) * (1 - flip * 2);
        viewY = MathUtil2.cos(pitch * 0.017453292F);
    }

    public static Vec3 interpolatePosition(Entity2 entity, double partialTicks) {
        // Linear interpolation from the previous to the current position: for prevPosX 10, posX 12
        // and partialTicks 0.25, this gives 10 + 2 * 0.25 = 10.5.
        double entityX = entity.prevPosX + (entity.posX - entity.prevPosX) * partialTicks;
        double entityY = entity.prevPosY + (entity.posY - entity.prevPosY) * partialTicks;
        double entityZ = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * partialTicks;

        // The camera position from the last updateRenderInfo call is added to each interpolated
        // coordinate.
        entityX = entityX + cameraPos.xCoord;
        entityY = entityY + cameraPos.yCoord;
        entityZ = entityZ + cameraPos.zCoord;

        return new Vec3(entityX, entityY, entityZ);
    }

    /**
     * Returns the block at the entity's interpolated position, or the one above it when the flag
     * is active, the block is a liquid and the entity is at or above its adjusted top.
     */
    public static BlockState rayTrace(World world, Entity2 entity, float partialTicks) {
        int active = Flags.isActive() ? 1 : 0;
        Vec3 v = CameraInfo.interpolatePosition(entity, partialTicks);
        BlockPos2 pos = new BlockPos2(v);
        BlockState iblockstate = world.getBlockState(pos);
        if (active != 0 && iblockstate.getMaterial().isLiquid()) {
            float f = 0F;
            boolean isAttributeBlock = iblockstate.getBlock() instanceof LiquidBlock;
            if (active != 0 && isAttributeBlock) {
                // Height percent for the liquid's level minus a fixed offset; a liquid that is not
                // a LiquidBlock keeps f at 0.
                f = LiquidBlock.getHeightPercent(iblockstate.getValue(LiquidBlock.LEVEL)) - 0.11111111F;
            }
            // For a block at y 64 with f 0.5, f1 is 64.5. A position at y 64.3 returns the liquid
            // block itself, and y 64.7 falls through to the block above.
            float f1 = pos.getY() + 1 - f;
            if (active != 0 && v.yCoord < (double) f1) {
                return iblockstate;
            }
            // Reached when the position is at or above f1, so the state one block up is returned
            // instead.
            iblockstate = world.getBlockState(pos.up());
            return iblockstate;
        }
        return iblockstate;
    }

    public static float getViewX() {
        return viewX;
    }

    public static float getViewY() {
        return viewY;
    }

    public static float getViewZ() {
        return viewZ;
    }

    public static float getDiagX() {
        return diagX;
    }

    public static float getDiagZ() {
        return diagZ;
    }

}
