package net.sylafen.network;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.serialization.ClassResolvers;
import io.netty.handler.codec.serialization.ObjectDecoder;
import io.netty.handler.codec.serialization.ObjectEncoder;

import unnamed.Entity2;

class PipelineInitializer extends ChannelInitializer {

	private static final String errorKey = decode("");

	final NetworkClient networkClient;

	PipelineInitializer(final NetworkClient networkClient) {
		this.networkClient = networkClient;
	}

	protected void initPipeline(final SocketChannel channel) {
		final String key = NetworkClient.getKey();
		final ChannelPipeline pipeline = channel.pipeline();
		pipeline.addLast(new ObjectEncoder());
		pipeline.addLast(new ObjectDecoder(PipelineInitializer::resolveMessageClass));
		pipeline.addLast(this.networkClient.connection);
		if (key != null) {
			Entity2.mark(errorKey);
		}
	}

	@Override
	protected void initChannel(final Channel channel) throws Exception {
		initPipeline((SocketChannel) channel);
	}

	/**
	 * Resolves only the classes that the voice messages are made of: the packets, their lists, enums and
	 * sound data. Any other class is refused, not reported as not found, as the decoder would then load it.
	 */
	private static Class<?> resolveMessageClass(final String className) throws ClassNotFoundException {
		if (!className.startsWith("net.sylafen.packets.") && !className.equals("java.util.ArrayList")
				&& !className.equals("java.lang.Enum") && !className.equals("[B")) {
			throw new SecurityException(className);
		}
		return ClassResolvers.cacheDisabled(null).resolve(className);
	}

	/**
	 * Reverses the XOR scrambling of an embedded string constant.
	 */
	private static String decode(final String encoded) {
		final int[] table = { 1, 54, 31, 42, 67, 52, 77 };
		final char[] chars = encoded.toCharArray();
		int index = 0;
		do {
			chars[index] ^= 62 ^ table[index % 7];
			index++;
		} while (index < chars.length);
		return new String(chars).intern();
	}
}
