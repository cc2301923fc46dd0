/*
 * Runnable that first passes the packet to IdCache.cacheFrom and then dispatches it to its handler
 * through visit.
 */
package unnamed;

final class PacketHandlingTask implements Runnable {
   final Streamable packetIn;
   final Handler processor;

   PacketHandlingTask(Streamable nt, Handler o) {
      this.packetIn = nt;
      this.processor = o;
   }

   @Override
   public void run() {
      IdCache.cacheFrom(this.packetIn);
      this.packetIn.visit(this.processor);
   }
}
