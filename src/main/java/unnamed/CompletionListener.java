/*
 * Listens for a Netty future and, once it completes, sends the stored message through the held
 * dragon. The future's outcome is not inspected, so failure and cancellation also trigger the
 * send.
 */
package unnamed;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

class CompletionListener implements GenericFutureListener<Future<? super Void>> {
  final Dragon dragon;
  final ErrorWithMessage message;
  final Session session;

  CompletionListener(final Session session, final Dragon dragon, final ErrorWithMessage message) {
    this.session = session;
    this.dragon = dragon;
    this.message = message;
  }

  @Override
  public void operationComplete(Future<? super Void> future) throws Exception {
    this.dragon.send(this.message);
  }
}
