package unnamed;

import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * Finds the renderer of each kind of block data: one renderer per block-data class, handed this
 * dispatcher when it is registered.
 */
public class BlockRenderer {
    /**
     * Built as the class loads, so the three renderers below are registered before any lookup can
     * run.
     */
    public static final BlockRenderer instance = new BlockRenderer();
    public final Map<Class<? extends TileEntity>, TileEntityRenderer> renderers = Maps.newHashMap();

    private BlockRenderer() {
        this.register(SkullTileEntity.class, new SkullRenderer());
        this.register(WorldSettings.class, new SelectionBoxRenderer());
        this.register(ChestBlockEntity.class, new StackRenderer());
    }

    /**
     * A second renderer for the same class would replace the first in the map, but init would
     * still run on both.
     */
    private void register(Class<? extends TileEntity> type, TileEntityRenderer renderer) {
        this.renderers.put(type, renderer);
        renderer.init(this);
    }

    /** Draws the block data at the position relative to the camera, with its class's renderer (none: nothing is drawn). */
    public void renderAt(TileEntity tileEntity, double x, double y, double z, float partialTicks) {
        TileEntityRenderer renderer = this.getRenderer(tileEntity);
        if (renderer != null) {
            renderer.render(tileEntity, x, y, z, partialTicks, -1, 1.0F);
        }
    }

    /** The renderer of the block data's class, or of the nearest superclass that has one; null for none. */
    @Nullable
    public TileEntityRenderer getRenderer(@Nullable TileEntity tileEntity) {
        if (tileEntity == null) {
            return null;
        }
        Class<?> type = tileEntity.getClass();
        // The walk stops before TileEntity itself, so a renderer put under TileEntity.class is
        // never found. The null test ends a superclass chain that never reaches TileEntity.
        while (type != TileEntity.class && type != null) {
            TileEntityRenderer renderer = this.renderers.get(type);
            if (renderer != null) {
                return renderer;
            }
            type = type.getSuperclass();
        }
        return null;
    }
}
