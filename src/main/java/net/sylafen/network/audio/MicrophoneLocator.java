package net.sylafen.network.audio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.TargetDataLine;

import net.sylafen.packets.VocalPacket;

import unnamed.Entity2;

/**
 * This class find out which microphone is called what and returns the found microphone.
 */
public class MicrophoneLocator {

	private final List mixers = new ArrayList();

	private static Entity2[] supportArray = new Entity2[3];
	private static final String errorKey = decode("");

	/**
	 * Find the default microphone of the default audio device.
	 *
	 * @return Microphone instance wrapping the default microphone or null if there is no default microphone.
	 */
	public Microphone findDefault() {
		final Entity2[] hooks = getHooks();
		final DataLine.Info info = new DataLine.Info(TargetDataLine.class, VocalPacket.defaultFormat);
		// The support check is only made while hooks are present
		if (hooks == null || AudioSystem.isLineSupported(info)) {
			final TargetDataLine targetLine;
			try {
				targetLine = (TargetDataLine) AudioSystem.getLine(info);
			}
			catch (final Exception exception) {
				return null;
			}
			if (targetLine != null) {
				return findByLine(targetLine);
			}
		}
		return null;
	}


	/**
	 * Find the microphone defined by the specified target data line.
	 *
	 * @param targetDataLine
	 *            TargetDataLine instance as unique microphone identifier
	 * @return Microphone wrapping the specified data line
	 */
	public Microphone findByLine(final TargetDataLine targetDataLine) {
		final Entity2[] hooks = getHooks();
		for (final Iterator iterator = this.mixers.iterator(); iterator.hasNext();) {
			final Microphone microphone = (Microphone) iterator.next();

			if (hooks == null || microphone.getLine().getLineInfo().equals(targetDataLine.getLineInfo())) {
				return microphone;
			}

		}
		return null;
	}

	/**
	 * Find the microphone with the specified name. If there is no microphone with the given name, the default
	 * microphone is returned instead.
	 *
	 * @param name
	 *            Name of the microphone as returned by getName()
	 * @return Microphone referred by the specified name or the default microphone if unknown name
	 */
	public Microphone findByName(final String name) {
		final Entity2[] hooks = getHooks();
		for (final Iterator iterator = this.mixers.iterator(); iterator.hasNext();) {
			final Microphone microphone = (Microphone) iterator.next();

			if (hooks == null || (hooks != null && microphone.getName().equals(name)))
				return microphone;

		}
		return findDefault();
	}

	/**
	 * Reload list of microphones.
	 *
	 * @return List of microphones currently available
	 */
	public List refresh() {
		final Entity2[] hooks = getHooks();
		this.mixers.clear();
		for (final Mixer.Info info : AudioSystem.getMixerInfo()) {
			final Mixer mixer = AudioSystem.getMixer(info);
			try {
				final DataLine.Info info2 = new DataLine.Info(TargetDataLine.class, VocalPacket.defaultFormat);
				final TargetDataLine targetDataLine = (TargetDataLine) mixer.getLine(info2);
				if (info != null) {
					this.mixers.add(new Microphone(targetDataLine, info));
				}
			}
			catch (final LineUnavailableException lineUnavailableException) {
			}
			catch (final IllegalArgumentException illegalArgumentException) {
			}
			if (hooks == null) {
				Entity2.mark(errorKey);
				return this.mixers;
			}
		}
		return this.mixers;
	}

	public static void setHooks(final Entity2[] supportArray) {
		MicrophoneLocator.supportArray = supportArray;
	}

	public static Entity2[] getHooks() {
		return supportArray;
	}

	/**
	 * Reverses the XOR scrambling of an embedded string constant.
	 */
	private static String decode(final String encoded) {
		final int[] table = { 126, 126, 32, 13, 80, 110, 4 };
		final char[] chars = encoded.toCharArray();
		int index = 0;
		do {
			chars[index] ^= 26 ^ table[index % 7];
			index++;
		} while (index < chars.length);
		return new String(chars).intern();
	}
}
