/*
 * Frames each outgoing ByteBuf with a varint prefix. Inputs below the threshold get a zero prefix
 * and their raw bytes. Larger inputs get their uncompressed length and then a deflate stream. One
 * Deflater and one 8192-byte scratch array serve every call, so the deflater is reset after each
 * compressed message.
 */
package unnamed;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.util.zip.Deflater;

public class CompressionEncoder extends MessageToByteEncoder {
	private final byte[] buffer = new byte[8192];
	private final Deflater deflater;
	private int threshold;
	
	public CompressionEncoder(int threshold) {
		this.threshold = threshold;
		this.deflater = new Deflater();
	}
	
	protected void encode(ChannelHandlerContext context, Object source, ByteBuf buffer) throws Exception {
		this.compress(context, (ByteBuf)source, buffer);
	}
	
	protected void compress(ChannelHandlerContext context, ByteBuf input, ByteBuf output) throws Exception {
		final int inputBytes = input.readableBytes();
		final PacketBuffer packet = new PacketBuffer(output);
		
		if (inputBytes < this.threshold) {
			// small packets are sent as they are, marked by a zero length
			packet.writeVarInt(0);
			packet.writeBytes(input);
		} else {
			byte[] bytes = new byte[inputBytes];
			
			input.readBytes(bytes);
			// The prefix is the uncompressed size, e.g. 300 input bytes with threshold 256 writes
			// 300 and then the deflated data.
			packet.writeVarInt(bytes.length);
			
			this.deflater.setInput(bytes, 0, inputBytes);
			this.deflater.finish();
			
			// Each deflate call fills at most the 8192-byte scratch array, so the loop drains
			// chunks until the stream is finished.
			while (!this.deflater.finished()) {
				int len = this.deflater.deflate(this.buffer);
				packet.writeBytes(this.buffer, 0, len);
			}
			
			// Clears the finished state so the next message starts a new stream.
			this.deflater.reset();
		}
	}
	
	public void setThreshold(int n) {
		this.threshold = n;
	}
}
