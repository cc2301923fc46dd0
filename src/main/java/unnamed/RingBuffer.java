/*
 * Stores up to 240 long samples in a circular array, tracking the write slot, the number filled
 * and a start slot.
 */
package unnamed;

public class RingBuffer {
   private final long[] samples = new long[240];
   private int start;
   private int count;
   private int index;

   public void push(long value) {
      this.samples[this.index] = value;
      this.index++;
      if (this.index == 240) {
         this.index = 0;
      }

      // until the buffer is full the oldest sample stays at slot 0
      if (this.count < 240) {
         this.start = 0;
         this.count = this.count + 1;
      } else {
         // Once full, start moves on with each push, reduced modulo 240 by wrapIndex.
         this.start = this.wrapIndex(this.index + 1);
      }
   }

   public int wrapIndex(int value) {
      return value % 240;
   }
}
