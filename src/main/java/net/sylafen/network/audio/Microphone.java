/*
 * Wraps a target data line with the mixer info it came from, so callers can open the line and show
 * its name; construction may replace MicrophoneLocator's shared hooks, which getName reads.
 */
package net.sylafen.network.audio;

import javax.sound.sampled.Mixer;
import javax.sound.sampled.TargetDataLine;

import unnamed.Entity2;

/**
 * Wrapper class for a microphone device.
 */
public class Microphone {

	private TargetDataLine line;
	private Mixer.Info info;

	private static final String errorKey = decode("");


	public Microphone(final TargetDataLine line, final Mixer.Info info) {
		this.line = line;
		this.info = info;

		// A current Entity2 swaps in a new five-slot hooks array, which every locator lookup then
		// shares.
		if (Entity2.current() != null) {
			MicrophoneLocator.setHooks(new Entity2[5]);
		}
	}

	public TargetDataLine getLine() {
		return this.line;
	}

	public String getName() {
		final Entity2[] hooks = MicrophoneLocator.getHooks();
		final String name = this.info.getName();
		// Without hooks the mixer name is returned unchanged, null included.
		if (hooks == null) return name;
		// Fallback name for mixers without a name
		if (name == null) return errorKey;
		return this.info.getName();
	}

	/**
	 * Reverses the XOR scrambling of an embedded string constant.
	 */
	private static String decode(final String encoded) {
		final int[] table = { 32, 116, 114, 94, 73, 22, 23 };
		final char[] chars = encoded.toCharArray();
		int index = 0;
		do {
			chars[index] ^= 125 ^ table[index % 7];
			index++;
		} while (index < chars.length);
		return new String(chars).intern();
	}
}
