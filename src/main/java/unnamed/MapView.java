/*
 * Draws one page of a tabbed map screen: a 234x113 black panel, a tiled background, the registered
 * PageRenderData entries, and a hover fade overlay. Entries come from the constructor and addInfo.
 * Each one widens a running bounding box, which renderMap uses once to center the view and
 * clampOffset uses to limit scrolling. The tab frame and icon are drawn by the LayerType found in
 * create, at a slot index local to that type. Entries are kept in insertion order, keyed by
 * PageId, for findView.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.Map;

import javax.annotation.Nullable;

public class MapView extends GuiRenderer {

    private final GameClient context;
    private final PageListScreen parent;
    private final LayerType layerType;
    private final int slot;

    private final PageId info;
    private final ViewSettings settings;
    private final ItemStack layer;
    private final String name;
    private final PageRenderData subView;

    /**
     * Insertion-ordered map from PageId to its render data. The root page added by the constructor
     * comes first.
     */
    private final Map entries = Maps.newLinkedHashMap();

    /**
     * Pixel offset added to every entry position when drawing. renderMap sets it once to center
     * the view, and clampOffset changes it afterwards.
     */
    private int offsetX;
    private int offsetY;

    /**
     * Bounding box of all registered entries. It starts at the extreme int values so that the
     * first registerView replaces them outright.
     */
    private int minX = Integer.MAX_VALUE;
    private int minY = Integer.MAX_VALUE;
    private int maxX = Integer.MIN_VALUE;
    private int maxY = Integer.MIN_VALUE;

    /**
     * Alpha of the hover overlay. Every updateFade call steps it within 0 to 1.
     */
    private float fade;
    /**
     * Set by the first renderMap so that centering happens only once.
     */
    private boolean ready;

    public MapView(GameClient client, PageListScreen parent, LayerType layerType, int slot, PageId info, ViewSettings settings) {

        this.context = client;
        this.parent = parent;
        this.layerType = layerType;
        this.slot = slot;

        this.info = info;
        this.settings = settings;
        this.layer = settings.getIcon();
        this.name = settings.getTitle().getText();
        // The root page gets its own render data and is registered like any later page, so it
        // seeds the bounding box.
        this.subView = new PageRenderData(this, client, info, settings);

        this.registerView(this.subView, info);
    }

    public PageId getInfo() {

        return this.info;
    }

    public String getName() {

        return this.name;
    }

    public void renderLayer(int mouseX, int mouseY, boolean isOverlay) {

        this.layerType.drawTab(this, mouseX, mouseY, isOverlay, this.slot);
    }

    public void renderOverlay(int mouseX, int mouseY, IconRenderer iconRenderer) {

        this.layerType.drawIcon(mouseX, mouseY, this.slot, iconRenderer, this.layer);
    }

    public void renderMap() {

        int flag = Flags.isActive() ? 1 : 0;
        int i;

        // Center the view on the registered entries the first time it is drawn
        if(flag != 0 && !this.ready) {

            // Example: minX 0 and maxX 100 give offsetX = 117 - 50 = 67, which puts the middle of
            // the entries at x 117, half of the 234-wide panel. 56 is likewise half of 113,
            // rounded down.
            this.offsetX = 117 - (this.maxX + this.minX) / 2;
            this.offsetY = 56 - (this.maxY + this.minY) / 2;
            this.ready = true;
        }

        // 518 and 515 are the OpenGL GL_GEQUAL and GL_LEQUAL depth functions. The panel is drawn
        // under the first, and the second is restored before the background.
        GlStateManager.depthFunc(518);
        this.drawColoredRect(0, 0, 234, 113, -16777216);
        GlStateManager.depthFunc(515);
        NamespacedId resourcelocation = this.settings.getBackground();

        TextureManager manager;
        NamespacedId resourcelocation1;

        // With Flags.isActive() true, a page whose settings have no background uses
        // TextureManager.FALLBACK_TEXTURE.
        if(flag != 0 ? resourcelocation != null : true) {

            manager = this.context.getTextureManager();
            resourcelocation1 = resourcelocation;
        } else {

            manager = this.context.getTextureManager();
            resourcelocation1 = TextureManager.FALLBACK_TEXTURE;
        }

        manager.bindTexture(resourcelocation1);
        GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        // Taking the offset modulo 16 makes the 16-pixel tiles scroll with the view, and starting
        // the loops at -1 covers the top-left gap. Example: offsetX 67 gives j 3, so tiles start
        // at x -13, 3, 19 and so on. A negative offset such as -20 gives -4.
        int j = this.offsetX % 16;
        i = this.offsetY % 16;

        for(int k = -1; k <= 15; ++k) {

            if(flag == 0) {

                return;
            }

            for(int l = -1; l <= 8; ++l) {

                this.drawScaledTexture(j + 16 * k, i + 16 * l, 0.0F, 0.0F, 16, 16, 16.0F, 16.0F);

                if(flag == 0) {

                    break;
                }
            }

            if(flag == 0) {

                break;
            }
        }

        // Lines are drawn in two passes, with the flag true and then false, before the entries
        // themselves, so the entries are drawn on top of them.
        this.subView.renderLines(this.offsetX, this.offsetY, true);
        this.subView.renderLines(this.offsetX, this.offsetY, false);
        this.subView.render(this.offsetX, this.offsetY);
    }

    public void updateFade(int mouseX, int mouseY, int partialTicks, int party) {

        // The translate to z 200 places the overlay and any hover drawing above the map drawn by
        // renderMap.
        GlStateManager.pushMatrix();
        GlStateManager.translate(0.0F, 0.0F, 200.0F);

        int flag = Flags.isInactive() ? 1 : 0;

        // fade is scaled to 0..255 and shifted into the alpha byte of a black color. For example,
        // fade 0.3 gives alpha floor(76.5) = 76.
        this.drawColoredRect(0, 0, 234, 113, MathUtil2.floor(this.fade * 255.0F) << 24);
        boolean flag1 = false;

        // Hovering is tested only while the mouse is strictly inside the 234x113 panel. The first
        // entry in insertion order that reports a hover is drawn, and the search stops there.
        if(flag == 0 && mouseX > 0 && mouseX < 234 && mouseY > 0 && mouseY < 113) {

            for(PageRenderData pagerenderdata : (Collection<PageRenderData>)this.entries.values()) {

                if(pagerenderdata.isHovered(this.offsetX, this.offsetY, mouseX, mouseY)) {

                    flag1 = true;
                    pagerenderdata.renderHover(this.offsetX, this.offsetY, this.fade, partialTicks, party);
                    break;
                }
            }
        }

        // While something is hovered, fade rises by 0.02 per call up to 0.3. Otherwise it falls by
        // 0.04 per call toward 0, so from 0.3 it takes 8 calls to clear.
        this.fade = flag1 ? MathUtil2.clampFloat(this.fade + 0.02F, 0.0F, 0.3F) : MathUtil2.clampFloat(this.fade - 0.04F, 0.0F, 1.0F);

        if(flag == 0) {

            GlStateManager.popMatrix();
        }
    }

    public boolean canPlaceAt(int mouseX, int mouseY, int guiLeft, int guiTop) {

        return this.layerType.isMouseOver(mouseX, mouseY, this.slot, guiLeft, guiTop);
    }

    /**
     * Returns null if the page has no settings or if the slot is beyond the total slot count of
     * all layer types. Example: with slot counts 5 and 4, slot 7 fails the first type (7 ≥ 5),
     * becomes 2, and is placed in the second type as slot 2.
     */
    @Nullable
    public static MapView create(GameClient context, PageListScreen parent, int slot, PageId id) {

        int flag = Flags.isInactive() ? 1 : 0;

        if(id.getSettings() == null) {

            return null;
        }

        LayerType[] layerTypes = LayerType.values();
        int length = layerTypes.length;

        // The slot index runs across all layer types; find the type that contains it
        for(int i = 0; i < length; ++i) {

            LayerType layerType = layerTypes[i];

            if(flag == 0 && slot < layerType.getSlotCount()) {

                return new MapView(context, parent, layerType, slot, id, id.getSettings());
            }

            slot -= layerType.getSlotCount();

            if(flag != 0) {

                return new MapView(context, parent, layerType, slot, id, id.getSettings());
            }
        }

        return null;
    }

    /**
     * Applies the scroll delta only on an axis where the entries span more than the panel, and
     * keeps the offset between -(max - panel size) and 0. Example: with minX 0 and maxX 400,
     * offsetX stays within -166..0.
     */
    public void clampOffset(int offsetX, int offsetY) {

        int flag = Flags.isInactive() ? 1 : 0;

        if(flag == 0 ? this.maxX - this.minX > 234 : 0 != 0) {

            this.offsetX = MathUtil2.clamp(this.offsetX + offsetX, -(this.maxX - 234), 0);
        }

        if(flag == 0 ? this.maxY - this.minY > 113 : 0 != 0) {

            this.offsetY = MathUtil2.clamp(this.offsetY + offsetY, -(this.maxY - 113), 0);
        }
    }

    public void addInfo(PageId info) {

        // Pages without settings are skipped, the same rule create applies.
        if(info.getSettings() == null) {

            return;
        }

        PageRenderData data = new PageRenderData(this, this.context, info, info.getSettings());
        this.registerView(data, info);
    }

    /**
     * Each entry counts as a 28x27 box at its position when the bounds grow. With Flags.isActive()
     * true, refresh is then called on every registered entry, not only the new one.
     */
    private void registerView(PageRenderData data, PageId id) {

        this.entries.put(id, data);
        int flag = Flags.isActive() ? 1 : 0;
        int i = data.getX();
        int j = i + 28;
        int k = data.getY();
        int l = k + 27;
        this.minX = Math.min(this.minX, i);
        this.maxX = Math.max(this.maxX, j);
        this.minY = Math.min(this.minY, k);
        this.maxY = Math.max(this.maxY, l);

        for(PageRenderData entry : (Collection<PageRenderData>)this.entries.values()) {

            entry.refresh();

            if(flag == 0) {

                break;
            }
        }
    }

    /**
     * Returns null for a PageId that was never registered.
     */
    @Nullable
    public PageRenderData findView(PageId id) {

        return (PageRenderData)this.entries.get(id);
    }

    public PageListScreen getParent() {

        return this.parent;
    }
}
