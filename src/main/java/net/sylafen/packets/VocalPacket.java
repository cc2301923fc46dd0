package net.sylafen.packets;

import java.io.Serializable;

import javax.sound.sampled.AudioFormat;

/**
 * Voice data sent between the client and the voice server. Microphone lines are opened in its
 * format: signed 16-bit PCM, mono, 16 kHz, little-endian.
 */
public class VocalPacket implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 16000 samples a second at 2 bytes each is 32000 bytes per second of voice.
	 */
	public static final AudioFormat defaultFormat = new AudioFormat(16000.0F, 16, 1, true, false);

	/** The samples, in defaultFormat. */
	private final byte[] data;

	public VocalPacket(byte[] data) {
		// The array is kept as given, not copied.
		this.data = data;
	}

	public byte[] getData() {
		return this.data;
	}
}
