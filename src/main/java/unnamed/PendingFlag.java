/*
 * Records a dirty mark and, on flush, passes it to the sink and clears it, so each mark is
 * reported once.
 */
package unnamed;

public class PendingFlag {
   private final FlagSink sink;
   protected boolean dirty;

   public PendingFlag(FlagSink sink) {
      this.sink = sink;
   }

   public void markDirty() {
      this.dirty = true;
   }

   public void flush() {
      this.sink.accept(this.dirty);
      this.dirty = false;
   }
}
