package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

public class SlotContainer2 {
   private final List slots = Lists.newArrayList();
   private PlacementRule owner;
   float scrollOffset;

   /**
    * Returns the container to its empty state: no owner, no slots and a zero scroll offset.
    */
   public void reset() {
      this.owner = null;
      this.slots.clear();
      this.scrollOffset = 0.0F;
   }

   public void addSlot(Filter filter, int x, int y) {
      this.slots.add(new Slot3(this, filter, x, y));
   }

   public Slot3 getSlot(int index) {
      return (Slot3)this.slots.get(index);
   }

   public int getSlotCount() {
      return this.slots.size();
   }

   @Nullable
   public PlacementRule getOwner() {
      return this.owner;
   }

   public void setOwner(PlacementRule owner) {
      this.owner = owner;
   }

   public void drawSlots(GameClient client, int offsetX, int offsetY, boolean highlight, float delta) {
      boolean flag = Flags.isEnabled();
      boolean paused = Screen.isCtrlKeyDown();
      int i1;
      if (flag) {
         if (!paused) {
            // Advances only while the flag is on and Ctrl is not held, so holding Ctrl stops the
            // shown items cycling (as the recipe list's buttons do).
            this.scrollOffset += delta;
         }

         RenderHelper.setupView();
         GlStateManager.disableLighting();
         i1 = 0;
      } else {
         i1 = paused ? 1 : 0;
      }

      for (; i1 < this.slots.size(); ++i1) {
         Slot3 slot = (Slot3)this.slots.get(i1);
         int j1 = slot.getX() + offsetX;
         int k1 = slot.getY() + offsetY;
         // with the flag off, nothing is drawn and the lights are left as they are
         if (!flag) {
            return;
         }

         // the first slot gets a larger frame when highlighted
         if (i1 == 0 && highlight) {
            GuiRenderer.drawColoredRect(j1 - 4, k1 - 4, j1 + 20, k1 + 20, 822018048);
         } else {
            GuiRenderer.drawColoredRect(j1, k1, j1 + 16, k1 + 16, 822018048);
         }

         GlStateManager.disableLighting();
         ItemStack itemStack = slot.getStack();
         IconRenderer itemrenderer = client.getItemRenderer();
         itemrenderer.renderItemIntoGui(itemStack, j1, k1);
         // 516 is GL_GREATER, so the following rect only covers pixels where it lies behind what
         // is already drawn.
         GlStateManager.depthFunc(516);
         GuiRenderer.drawColoredRect(j1, k1, j1 + 16, k1 + 16, 822083583);
         // Restores GL_LEQUAL (515) before the overlay and the next slot.
         GlStateManager.depthFunc(515);
         // Only the first slot gets the icon overlay.
         if (i1 == 0) {
            itemrenderer.drawIconOverlay(client.fontRenderer, itemStack, j1, k1);
         }

         GlStateManager.enableLighting();
      }

      // Reached with the flag off only when there is nothing to iterate over, since otherwise the
      // loop returns first.
      RenderHelper.enableLights();
   }
}
