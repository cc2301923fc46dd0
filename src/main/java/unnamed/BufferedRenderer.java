/*
 * Draws the queued entries for one BlockRenderLayer and clears the queue after each call, so every
 * entry is drawn once per render. With Log.useBatching(), display-list ids are collected into an
 * IntBuffer per origin and issued with callLists after translating to that origin. Otherwise each
 * entry is drawn on its own with preRender and callList. setOffset stores the offset that
 * translateTo subtracts. When Flags.isDisabled() is true, at most one entry is drawn before
 * clearing.
 */
package unnamed;

import java.nio.IntBuffer;
import java.util.Iterator;

public class BufferedRenderer extends ChunkListContainer {
   /**
    * Copies of the last setOffset values, subtracted in translateTo.
    */
   private double offsetX;
   private double offsetY;
   private double offsetZ;
   /**
    * Display-list ids waiting for one batch; starts at capacity 16 and doubles when full.
    */
   IntBuffer buffer = BufferUtil.createIntBuffer(16);

   @Override
   public void render(BlockRenderLayer type) {
      boolean flag = Flags.isDisabled();
      if (flag) {
         // 1 once initialized, else 0; also used as the batch x.
         int mode = this.initialized ? 1 : 0;
         Iterator iterator = this.entries.iterator();
         if (!iterator.hasNext() || mode > 0) {
            this.drawBatch(mode, Integer.MIN_VALUE, this.buffer);
         }

         Iterator single = this.entries.iterator();
         if (single.hasNext()) {
            ItemStack3 entry = (ItemStack3)single.next();
            SlotIndexer indexer = (SlotIndexer)entry;
            GlStateManager.pushMatrix();
            this.preRender(entry);
            GlStateManager.callList(indexer.indexOfSlot(type, indexer.getIndex()));
            GlStateManager.popMatrix();
         } else {
            if (Log.shouldRestoreState()) {
               GlStateManager.bindActiveTexture();
            }

            GlStateManager.resetColor();
         }

         this.entries.clear();
         return;
      }

      if (!this.initialized) {
         return;
      }

      if (Log.useBatching()) {
         // Integer.MIN_VALUE differs from any real origin, so the first entry always sets lastX
         // and lastZ without drawing, because the buffer is still empty.
         int lastX = Integer.MIN_VALUE;
         int lastZ = Integer.MIN_VALUE;
         Iterator iterator = this.entries.iterator();

         while (iterator.hasNext()) {
            ItemStack3 entry = (ItemStack3)iterator.next();
            SlotIndexer indexer = (SlotIndexer)entry;
            // flush the pending batch when the origin changes
            if (lastX != entry.originX || lastZ != entry.originZ) {
               // Flushing before moving to a new origin keeps each batch under a single
               // translation.
               if (this.buffer.position() > 0) {
                  this.drawBatch(lastX, lastZ, this.buffer);
               }

               lastX = entry.originX;
               lastZ = entry.originZ;
            }

            // grow the buffer when it is full
            if (this.buffer.position() >= this.buffer.capacity()) {
               // For example, a full 16-slot buffer becomes 32 slots with the same 16 ids; flip
               // first, so that put copies from index 0 up to the old position.
               IntBuffer grown = BufferUtil.createIntBuffer(this.buffer.capacity() * 2);
               this.buffer.flip();
               grown.put(this.buffer);
               this.buffer = grown;
            }

            this.buffer.put(indexer.indexOfSlot(type, indexer.getIndex()));
         }

         // Draws the ids still held for the last origin.
         if (this.buffer.position() > 0) {
            this.drawBatch(lastX, lastZ, this.buffer);
         }
      } else {
         Iterator iterator = this.entries.iterator();

         while (iterator.hasNext()) {
            ItemStack3 entry = (ItemStack3)iterator.next();
            SlotIndexer indexer = (SlotIndexer)entry;
            GlStateManager.pushMatrix();
            this.preRender(entry);
            GlStateManager.callList(indexer.indexOfSlot(type, indexer.getIndex()));
            GlStateManager.popMatrix();
         }
      }

      if (Log.shouldRestoreState()) {
         GlStateManager.bindActiveTexture();
      }

      GlStateManager.resetColor();
      // Clearing here means entries must be queued again before the next render.
      this.entries.clear();
   }

   @Override
public void setOffset(double x, double y, double z) {
      this.offsetX = x;
      this.offsetY = y;
      this.offsetZ = z;
      super.setOffset(x, y, z);
   }

   /**
    * The two ints are used as x and z of the translation, with y fixed at 0.
    */
   private void drawBatch(int start, int count, IntBuffer vbo) {
      GlStateManager.pushMatrix();
      this.translateTo(start, 0, count);
      // flip exposes the ids just written, and clear resets the position to 0, so later position()
      // > 0 checks see an empty batch.
      vbo.flip();
      GlStateManager.callLists(vbo);
      vbo.clear();
      GlStateManager.popMatrix();
   }

   /**
    * Subtracts the offset in double before casting to float; for example, x 100 with offsetX 96.5
    * translates by 3.5.
    */
   public void translateTo(int x, int y, int z) {
      GlStateManager.translate((float)((double)x - this.offsetX), (float)((double)y - this.offsetY), (float)((double)z - this.offsetZ));
   }
}
