package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * A free rectangle of the atlas. It takes one slot that fills it exactly; a smaller slot goes into
 * its top left corner and the rest is cut into smaller regions for later slots.
 */
public class Region {
    private final int originX;
    private final int originY;
    private final int width;
    private final int height;
    private List<Region> subRegions;
    private Slot2 slot;

    public Region(int originX, int originY, int width, int height) {
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;
    }

    public Slot2 getSlot() {
        return this.slot;
    }

    public int getOriginX() {
        return this.originX;
    }

    public int getOriginY() {
        return this.originY;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public boolean addSlot(Slot2 holder) {
        // A region that already holds a slot takes no other.
        if (this.slot != null) {
            return false;
        }
        int slotWidth = holder.getWidth();
        int slotHeight = holder.getHeight();
        // Too big in either direction: neither this region nor any part of it can take the slot.
        if (slotWidth > this.width || slotHeight > this.height) {
            return false;
        }
        // An exact fit is taken only before a split. Once split, the space belongs to the
        // subregions.
        if (slotWidth == this.width && slotHeight == this.height && this.subRegions == null) {
            this.slot = holder;
            return true;
        }
        if (this.subRegions == null) {
            this.subRegions = Lists.newArrayListWithCapacity(3);
            // The first part is exactly the slot's size at the top left corner, so the loop below
            // puts the slot there.
            this.subRegions.add(new Region(this.originX, this.originY, slotWidth, slotHeight));
            int restWidth = this.width - slotWidth;
            int restHeight = this.height - slotHeight;
            // the longer leftover strip keeps the full side, so big later slots still fit
            if (restWidth >= restHeight) {
                if (restWidth > 0) {
                    // For example, a 16x8 region with a 4x4 slot leaves 12x4. The right strip gets
                    // 12x8 and the bottom strip 4x4.
                    this.subRegions.add(new Region(this.originX + slotWidth, this.originY, restWidth, this.height));
                }
                if (restHeight > 0) {
                    this.subRegions.add(new Region(this.originX, this.originY + slotHeight, slotWidth, restHeight));
                }
            } else {
                if (restWidth > 0) {
                    this.subRegions.add(new Region(this.originX + slotWidth, this.originY, restWidth, slotHeight));
                }
                // Here restHeight is greater than restWidth, so it is at least 1 and this strip is
                // never empty.
                this.subRegions.add(new Region(this.originX, this.originY + slotHeight, this.width, restHeight));
            }
        }
        // Parts are tried in order, so later slots go into the first part with room.
        for (Region region : this.subRegions) {
            if (region.addSlot(holder)) {
                return true;
            }
        }
        return false;
    }

    /** Adds every region below this one that holds a slot. */
    public void collectRegions(List out) {
        if (this.slot != null) {
            out.add(this);
        } else if (this.subRegions != null) {
            for (Region region : this.subRegions) {
                region.collectRegions(out);
            }
        }
    }
}
