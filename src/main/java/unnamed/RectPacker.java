/*
 * Packs sprite slots into a shared area whose width and height grow as slots are placed, and
 * returns the sprites with their final positions. The intended call order is insert for every
 * sprite, then layout, then toRegions. insert only collects slots. layout places each slot into an
 * existing region, rotated if needed, or opens a new column or row region, then rounds both used
 * sizes up to powers of two. toRegions walks the regions and lays out each sprite at its region
 * origin within those rounded sizes.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RectPacker {
   /**
    * Slots waiting for layout; being a set, slots that compare equal are kept once.
    */
   private final Set placedSlots = Sets.newHashSetWithExpectedSize(256);
   /**
    * Top-level regions in creation order; tryPlace offers a slot to each in turn before opening a
    * new one.
    */
   private final List pendingRegions = Lists.newArrayListWithCapacity(256);
   /**
    * Current extent of the packed area; grows in placeInNewRow and is rounded up to a power of two
    * at the end of layout.
    */
   private int usedWidth;
   private int usedHeight;
   private final int maxWidth;
   private final int maxHeight;
   private final int margin;
   private final int padding;
   private static final String errorFormat;

   public RectPacker(int maxWidth, int maxHeight, int margin, int padding) {
      this.padding = padding;
      this.maxWidth = maxWidth;
      this.maxHeight = maxHeight;
      this.margin = margin;
   }

   public int getUsedWidth() {
      return this.usedWidth;
   }

   public int getUsedHeight() {
      return this.usedHeight;
   }

   /**
    * Wraps the sprite in a padded slot and queues it; when Flags.enabled() is false the slot is
    * dropped, and a positive margin caps the slot's size first.
    */
   public void insert(Sprite sprite) {
      boolean enabled = Flags.enabled();
      Slot2 slot = new Slot2(sprite, this.padding);

      try {
         if(!enabled) {
            return;
         }

         if(this.margin > 0) {
            slot.limitSize(this.margin);
         }
      } catch (ProtocolException e) {
         throw wrapException(e);
      }

      this.placedSlots.add(slot);
   }

   public void layout() {
      boolean enabled = Flags.enabled();
      // Slots are placed in Slot2's natural order after sorting, so that ordering decides which
      // slots claim space first.
      Slot2[] slots = (Slot2[])this.placedSlots.toArray(new Slot2[this.placedSlots.size()]);
      Arrays.sort(slots);

      try {
         for(int i = 0; i < slots.length; ++i) {
            Slot2 slot = slots[i];
            if(!enabled) {
               break;
            }

            if(!this.tryPlace(slot)) {
               // The failure message carries the sprite name and tile size, the area used so far,
               // and the maximum area.
               String message = String.format(errorFormat, new Object[]{slot.getSprite().getName(), Integer.valueOf(slot.getSprite().getTileWidth()), Integer.valueOf(slot.getSprite().getTileHeight()), Integer.valueOf(this.usedWidth), Integer.valueOf(this.usedHeight), Integer.valueOf(this.maxWidth), Integer.valueOf(this.maxHeight)});
               throw new ProtocolException(slot, message);
            }
         }
      } catch (ProtocolException e) {
         throw wrapException(e);
      }

      this.usedWidth = MathUtil2.nextPowerOfTwo(this.usedWidth);
      this.usedHeight = MathUtil2.nextPowerOfTwo(this.usedHeight);
   }

   /**
    * Call after layout: each sprite's layout receives the rounded total size plus its region's
    * origin and rotation.
    */
   public List toRegions() {
      boolean enabled = Flags.enabled();
      List allRegions = Lists.newArrayList();
      Iterator pendingIterator = this.pendingRegions.iterator();

      while(pendingIterator.hasNext()) {
         Region region = (Region)pendingIterator.next();
         region.collectRegions(allRegions);
         if(!enabled) {
            break;
         }
      }

      List sprites = Lists.newArrayList();
      Iterator regionIterator = allRegions.iterator();

      while(regionIterator.hasNext()) {
         Region region = (Region)regionIterator.next();
         Slot2 slot = region.getSlot();
         Sprite sprite = slot.getSprite();

         try {
            sprite.layout(this.usedWidth, this.usedHeight, region.getOriginX(), region.getOriginY(), slot.isRotated());
         } catch (ProtocolException e) {
            throw wrapException(e);
         }

         if(!enabled) {
            return sprites;
         }

         sprites.add(sprite);
      }

      return sprites;
   }

   // Rounds value up to a multiple of 2^shift.
   static int divideRoundUp(int value, int shift) {
      boolean enabled = Flags.enabled();

      try {
         // Example: value 10, shift 2 gives quotient 2 and remainder 2; the remainder becomes 1,
         // and (2 + 1) << 2 = 12, because + binds tighter than <<.
         int quotient = value >> shift;
         int remainder = value & (1 << shift) - 1;
         if(enabled) {
            remainder = remainder == 0?0:1;
         }

         return quotient + remainder << shift;
      } catch (ProtocolException e) {
         throw wrapException(e);
      }
   }

   private boolean tryPlace(Slot2 slot) {
      // With the alternate flag set, rotation is never tried and the first region's answer is
      // returned as is, without opening a new region.
      boolean alternate = Flags.alternate();
      Sprite sprite = slot.getSprite();

      try {
         int tileWidth = sprite.getTileWidth();
         boolean rotatable = !alternate && tileWidth != sprite.getTileHeight();

         for(int i = 0; i < this.pendingRegions.size(); ++i) {
            boolean placed = ((Region)this.pendingRegions.get(i)).addSlot(slot);
            if(alternate) {
               return placed;
            }

            if(placed) {
               return true;
            }

            // try again rotated, and undo the rotation if that fails too
            if(rotatable) {
               slot.rotate();
               if(((Region)this.pendingRegions.get(i)).addSlot(slot)) {
                  return true;
               }

               slot.rotate();
            }
         }
      } catch (ProtocolException e) {
         throw wrapException(e);
      }

      // Reached when there are no regions or none accepts the slot.
      return this.placeInNewRow(slot);
   }

   /**
    * Grows the area along one axis by the slot's shorter side. Example: used 16x8 and a 4x6 slot
    * give minSide 4, grownWidth 32 and grownHeight 16.
    */
   private boolean placeInNewRow(Slot2 slot) {
      int minSide = Math.min(slot.getWidth(), slot.getHeight());
      Math.max(slot.getWidth(), slot.getHeight());
      MathUtil2.nextPowerOfTwo(this.usedWidth);
      boolean enabled = Flags.enabled();
      MathUtil2.nextPowerOfTwo(this.usedHeight);
      int grownWidth = MathUtil2.nextPowerOfTwo(this.usedWidth + minSide);
      int grownHeight = MathUtil2.nextPowerOfTwo(this.usedHeight + minSide);

      // never returns while the flag is off
      if(!enabled) {
         while(true) {
         }
      }

      try {
         boolean fitsWidth = grownWidth <= this.maxWidth;
         boolean fitsHeight = grownHeight <= this.maxHeight;
         // Fails only when growth along both axes would exceed the maximum.
         if(!fitsWidth && !fitsHeight) {
            return false;
         }

         int heightLimit = MathUtil.quotient(this.usedHeight);
         boolean growWidth = fitsWidth && grownWidth <= 2 * heightLimit;
         // The first slot always starts a column, since an empty area has no height yet.
         if(this.usedWidth == 0 && this.usedHeight == 0) {
            growWidth = true;
         }

         Region region;
         // A column is placed at the right edge, spans the full current height and is turned so
         // its width is the shorter side; a row is placed at the bottom edge and spans the full
         // current width.
         if(growWidth) {
            if(slot.getWidth() > slot.getHeight()) {
               slot.rotate();
            }

            if(this.usedHeight == 0) {
               // The first slot's height becomes the area height.
               this.usedHeight = slot.getHeight();
            }

            region = new Region(this.usedWidth, 0, slot.getWidth(), this.usedHeight);
            this.usedWidth += slot.getWidth();
         } else {
            region = new Region(0, this.usedHeight, this.usedWidth, slot.getHeight());
            this.usedHeight += slot.getHeight();
         }

         region.addSlot(slot);
         this.pendingRegions.add(region);
         return true;
      } catch (ProtocolException e) {
         throw wrapException(e);
      }
   }

   // Returns the given exception unchanged.
   private static ProtocolException wrapException(ProtocolException exception) {
      return exception;
   }

   static {
      // Builds the format string used in layout by XOR-ing each character with a key that cycles
      // through seven values.
      char[] chars = "".toCharArray();
      int i = 0;

      do {
         int key;
         switch(i % 7) {
         case 0:
            key = 77;
            break;
         case 1:
            key = 120;
            break;
         case 2:
            key = 110;
            break;
         case 3:
            key = 103;
            break;
         case 4:
            key = 2;
            break;
         case 5:
            key = 2;
            break;
         default:
            key = 67;
         }

         chars[i] = (char)(chars[i] ^ (57 ^ key));
         ++i;
      } while(i < chars.length);

      errorFormat = new String(chars).intern();
   }
}
