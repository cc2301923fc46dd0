/*
 * Scans straight down from a starting position and schedules a world update at each trigger block
 * it meets, stopping at the chunk boundary. The primary flag is read once; the world is cast to
 * ServerWorld only when something must be scheduled.
 */
package unnamed;

final class ColumnScanTask implements Runnable {
   final World world;
   final BlockPos2 pos;

   ColumnScanTask(World world, BlockPos2 pos) {
      this.world = world;
      this.pos = pos;
   }

   @Override
   public void run() {
      boolean proceed = Flags.primary();
      Chunk chunk = this.world.chunkAt(this.pos);

      for (int y = this.pos.getY() - 1; y >= 0; --y) {
         BlockPos2 current = new BlockPos2(this.pos.getX(), y, this.pos.getZ());
         // The scan ends at the first position that chunk.contains rejects.
         if (!chunk.contains(current)) {
            break;
         }

         BlockState state = this.world.blockStateAt(current);
         // without the flag the scan stops after the first block below
         if (!proceed) {
            break;
         }
         if (state.getBlock() == Blocks.TRIGGER) {
            // If the world is not a ServerWorld, the cast throws ClassCastException out of run.
            try {
               ((ServerWorld) this.world).schedule(new ScheduledUpdate(this, current));
            } catch (ErrorWrapper e) {
               throw rethrow(e);
            }
         }
      }

   }

   /**
    * Returns its argument unchanged, so throw rethrow(e) rethrows the original exception.
    */
   private static ErrorWrapper rethrow(ErrorWrapper e) {
      return e;
   }
}
