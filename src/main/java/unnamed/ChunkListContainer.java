package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The render chunks to draw in one pass, drawn against the viewer's position; render draws them for
 * one layer.
 */
public abstract class ChunkListContainer {
    private double viewX;
    private double viewY;
    private double viewZ;
    protected List entries = new ArrayList();
    /** Set once the viewer's position is known. */
    protected boolean initialized;

    public void setOffset(double x, double y, double z) {
        this.initialized = true;
        this.viewX = x;
        this.viewY = y;
        this.viewZ = z;
    }

    /** Moves the matrix to the chunk's origin, seen from the viewer. */
    public void preRender(ItemStack3 chunk) {
        BlockPos2 origin = chunk.getOrigin();
        GlStateManager.translate((float)((double)origin.getX() - this.viewX), (float)((double)origin.getY() - this.viewY), (float)((double)origin.getZ() - this.viewZ));
    }

    public abstract void render(BlockRenderLayer layer);
}
