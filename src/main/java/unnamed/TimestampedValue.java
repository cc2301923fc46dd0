/*
 * Pairs a BlockPos2 with a long timestamp supplied by the caller.
 */
package unnamed;

class TimestampedValue {
   BlockPos2 value;
   long timestamp;

   public TimestampedValue(BlockPos2 blockPos, long timestamp) {
      this.value = blockPos;
      this.timestamp = timestamp;
   }
}
