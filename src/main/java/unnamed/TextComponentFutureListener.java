/*
 * Netty listener that, when the watched future completes, closes the outer handler's connection
 * channel with the stored packet; it does this whether or not the future succeeded.
 */
package unnamed;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

class TextComponentFutureListener implements GenericFutureListener {

   final Packet2 val$textComponent;
   final ClientNetHandler this$0;


   TextComponentFutureListener(ClientNetHandler outer, Packet2 textComponent) {
      this.this$0 = outer;
      this.val$textComponent = textComponent;
   }

   public void operationComplete(Future future) throws Exception {
      this.this$0.getConnection().closeChannel(this.val$textComponent);
   }
}
