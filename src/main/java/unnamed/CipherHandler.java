/*
 * Runs a javax.crypto Cipher over Netty byte buffers through update, so data is processed as a
 * stream rather than finished per call. Both directions first copy the input's readable bytes into
 * a reused array. encode writes into a newly allocated heap buffer. decode goes through a second
 * reused array and appends the result to the caller's buffer. Both arrays, and the cipher's own
 * state, carry over from call to call.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import javax.crypto.Cipher;
import javax.crypto.ShortBufferException;

public class CipherHandler {
   private final Cipher cipher;
   private byte[] inputBuffer = new byte[0];
   private byte[] outputBuffer = new byte[0];

   protected CipherHandler(Cipher cipher) {
      super();
      this.cipher = cipher;
   }

   /**
    * Reading advances buf's reader index. The returned array can be longer than length, so callers
    * must pass length to the cipher, not the array size.
    */
   private byte[] copyInput(ByteBuf buf) {
      int length = buf.readableBytes();
      boolean skip = Flags.disabled();
      byte[] buffer = this.inputBuffer;
      if(skip) {
         return buffer;
      } else {
         // The array only grows: after a 1024-byte call, a later 16-byte call reuses the 1024-byte
         // array.
         if(buffer.length < length) {
            this.inputBuffer = new byte[length];
         }

         buffer = this.inputBuffer;
         buf.readBytes(buffer, 0, length);
         return this.inputBuffer;
      }
   }

   protected ByteBuf encode(ChannelHandlerContext ctx, ByteBuf in) throws ShortBufferException {
      int length = in.readableBytes();
      byte[] input = this.copyInput(in);
      // getOutputSize gives an upper bound on the output, so the buffer fits whatever update
      // writes. A heap buffer is needed because array() and arrayOffset() require a backing array.
      ByteBuf result = ctx.alloc().heapBuffer(this.cipher.getOutputSize(length));
      // The writer index is set to the count update returns, so only bytes actually produced
      // become readable.
      result.writerIndex(this.cipher.update(input, 0, length, result.array(), result.arrayOffset()));
      return result;
   }

   protected void decode(ByteBuf in, ByteBuf out) throws ShortBufferException {
      boolean enabled = Flags.enabled();
      int length = in.readableBytes();
      byte[] input = this.copyInput(in);
      int outputSize = this.cipher.getOutputSize(length);
      if(!enabled) {
         return;
      }

      // This array also only grows, and it keeps old bytes beyond the current output.
      if(this.outputBuffer.length < outputSize) {
         this.outputBuffer = new byte[outputSize];
      }

      // Only the first n bytes are copied out, where n is the count update returned.
      out.writeBytes(this.outputBuffer, 0, this.cipher.update(input, 0, length, this.outputBuffer));
   }
}
