/*
 * Callers push the current frame's state with setState, then ask needsRebuild; when it answers
 * true they draw between beginList and endList, which snapshots that state and the view entity's
 * previous position. render replays the list shifted by how far the viewer has moved since that
 * snapshot, and invalidate forces the next check to rebuild.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Caches a compiled OpenGL display list and only asks for a rebuild
 * when the tracked state or the viewer's position has changed.
 */
public class DisplayListCache {
    private GameClient game;
    /**
     * Set by endList and cleared by invalidate; while false, needsRebuild always returns true, so
     * the first check after construction rebuilds.
     */
    private boolean dirty = false;
    private boolean sneaking = false;
    int tickCount;
    private Vec3 pos;
    float partialTicks;
    private boolean lastSneaking = false;
    private int lastTickCount = 0;
    private Vec3 lastPos = new Vec3(-1.0D, -1.0D, -1.0D);
    private double savedX = 0.0D;
    private double savedY = 0.0D;
    private double savedZ = 0.0D;
    private int listId = -1;

    public DisplayListCache(GameClient mc) {
        this.game = mc;
        this.listId = BufferUtil.generateDisplayLists(1);
    }

    public void setState(boolean sneaking, int tickCount, float partialTicks, Vec3 lookX) {
        this.sneaking = sneaking;
        this.tickCount = tickCount;
        this.partialTicks = partialTicks;
        this.pos = lookX;
    }

    public boolean needsRebuild() {
        if (!this.dirty) {
            return true;
        } else if (this.lastSneaking != sneaking) {
            return true;
        } else if (tickCount >= this.lastTickCount + 20) {
            return true;
        } else if (Math.abs(this.pos.x - this.lastPos.x) > 0.003D) {
            return true;
        } else if (Math.abs(this.pos.y - this.lastPos.y) > 0.003D) {
            return true;
        } else if (Math.abs(this.pos.z - this.lastPos.z) > 0.003D) {
            return true;
        } else {
            Entity2 entity = this.game.getRenderViewEntity();
            // whether the viewer's eyes were / are below the reference height
            boolean flag = this.savedY + entity.getEyeHeight() < 128.0D + this.game.gameSettings.cloudHeight * 128.0F;
            // Rebuild when the saved and current eye heights fall on different sides of 128 +
            // cloudHeight * 128, e.g. 256 for a cloudHeight of 1.
            boolean dyChanged = entity.prevPosY + entity.getEyeHeight() < 128.0D + this.game.gameSettings.cloudHeight * 128.0F;
            return dyChanged != flag;
        }
    }

    public void beginList() {
        GL11.glNewList(this.listId, 4864);
    }

    public void endList() {
        GL11.glEndList();
        this.lastSneaking = sneaking;
        this.lastTickCount = tickCount;
        this.lastPos = this.pos;
        
        // These saved coordinates are the origin that render measures movement from.
        this.savedX = this.game.getRenderViewEntity().prevPosX;
        this.savedY = this.game.getRenderViewEntity().prevPosY;
        this.savedZ = this.game.getRenderViewEntity().prevPosZ;
        this.dirty = true;
        GlStateManager.resetColor();
    }

    public void render() {
        Entity2 entity = this.game.getRenderViewEntity();
        double d3 = entity.prevPosX + (entity.posX - entity.prevPosX) * (double)this.partialTicks;
        double d5 = entity.prevPosY + (entity.posY - entity.prevPosY) * (double)this.partialTicks;
        double d6 = entity.prevPosZ + (entity.posZ - entity.prevPosZ) * (double)this.partialTicks;
        // Ticks since compilation, including the partial tick; each tick adds 0.03 of x drift,
        // e.g. 10.5 ticks shift by 0.315.
        double d7 = this.tickCount - this.lastTickCount + this.partialTicks;
        float d8 = (float)(d3 - this.savedX + d7 * 0.03D);
        float d9 = (float)(d5 - this.savedY);
        float d10 = (float)(d6 - this.savedZ);
        GlStateManager.pushMatrix();
        // Sneaking divides the horizontal offsets by twelve but keeps the vertical offset whole.
        if (sneaking) {
            GlStateManager.translate(-d8 / 12.0F, -d9, -d10 / 12.0F);
        } else {
            GlStateManager.translate(-d8, -d9, -d10);
        }

        GlStateManager.callList(this.listId);
        GlStateManager.popMatrix();
        GlStateManager.resetColor();
    }

    public void invalidate() {
        this.dirty = false;
    }
}
