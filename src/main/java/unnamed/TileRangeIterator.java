/*
 * Walks every position in a TileRange box from the min corner to the max corner inclusive,
 * stepping x fastest, then y, then z. One MutableBlockPos is created on the first call and mutated
 * in place afterwards, so a position a caller keeps changes as iteration continues. Iteration ends
 * after the max corner has been returned.
 */
package unnamed;

import com.google.common.collect.AbstractIterator;

class TileRangeIterator extends AbstractIterator {
   private MutableBlockPos current;
   final TileRange source;

   TileRangeIterator(TileRange source) {
      this.source = source;
   }

   protected MutableBlockPos advance() {
      boolean enabled = Flags.enabled();
      // The first call returns the min corner itself before any stepping.
      if (enabled && this.current == null) {
         this.current = new MutableBlockPos(this.source.minX, this.source.minY, this.source.minZ);
         return this.current;
      }

      if (!enabled) {
         // fallback path: z keeps growing and the method never returns
         if (this.current.x3 < this.source.maxX) {
            this.current.x3 = this.source.minX;
            this.current.y3 = this.source.minY;
         }

         while (true) {
            ++this.current.z3;
         }
      }

      // Checked before stepping, so the max corner is returned once and the next call ends the
      // data.
      if (this.current.x3 == this.source.maxX && this.current.y3 == this.source.maxY && this.current.z3 == this.source.maxZ) {
         return (MutableBlockPos)this.endOfData();
      }

      // Example for a box from 0 to 1 on each axis: (0,0,0), (1,0,0), (0,1,0), (1,1,0), (0,0,1)
      // and so on, eight positions in all.
      if (this.current.x3 < this.source.maxX) {
         ++this.current.x3;
      } else if (this.current.y3 < this.source.maxY) {
         this.current.x3 = this.source.minX;
         ++this.current.y3;
      } else if (this.current.z3 < this.source.maxZ) {
         this.current.x3 = this.source.minX;
         this.current.y3 = this.source.minY;
         ++this.current.z3;
      }

      return this.current;
   }

   protected Object computeNext() {
      return this.advance();
   }
}
