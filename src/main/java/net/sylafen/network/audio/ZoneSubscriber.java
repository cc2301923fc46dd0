package net.sylafen.network.audio;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

import net.sylafen.client.handler.ClientConnectionHandler;
import net.sylafen.packets.Packet;
import net.sylafen.packets.VocalPacket;

/**
 * Plays the voice of one other user: the voice packets received from that user are queued and
 * played in order; the session ends once the user has been silent for a while.
 */
public class ZoneSubscriber extends Thread {
    /** How long a sender may be silent before the session ends. */
    private static final long TIMEOUT_MILLIS = 2000L;

    private final String senderId;
    private final ClientConnectionHandler handler;
    private final boolean radio;
    /**
     * Unbounded, so offer in receive never blocks and never drops a packet.
     */
    private final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
    private volatile boolean active = true;
    /**
     * Timed from construction, so a subscriber that hears nothing ends 2 seconds after it was
     * made, not after it was started.
     */
    private volatile long lastReceived = System.currentTimeMillis();
    private SourceDataLine line;

    public ZoneSubscriber(String senderId, ClientConnectionHandler handler, boolean radio) {
        super("Voice " + senderId);
        this.senderId = senderId;
        this.handler = handler;
        this.radio = radio;
        this.setDaemon(true);
    }

    public String getSenderId() {
        return this.senderId;
    }

    public boolean isRadio() {
        return this.radio;
    }

    /** Queues the voice data of the packet for playing. */
    public void receive(Packet packet) {
        // Other data is ignored and does not extend the session.
        if (packet.getData() instanceof VocalPacket) {
            this.queue.offer(((VocalPacket) packet.getData()).getData());
            this.lastReceived = System.currentTimeMillis();
        }
    }

    public boolean isActive() {
        // False once closed, or 2000 ms after the last voice packet.
        return this.active && System.currentTimeMillis() - this.lastReceived < TIMEOUT_MILLIS;
    }

    @Override
    public void run() {
        try {
            this.line = AudioSystem.getSourceDataLine(VocalPacket.defaultFormat);
            this.line.open(VocalPacket.defaultFormat);
            this.line.start();
            while (this.isActive()) {
                // Waits at most 100 ms, so the silence timeout is checked about ten times a
                // second.
                byte[] samples = this.queue.poll(100L, TimeUnit.MILLISECONDS);
                if (samples != null) {
                    this.line.write(samples, 0, samples.length);
                }
            }
        } catch (LineUnavailableException | IllegalArgumentException exception) {
            this.active = false;
        } catch (InterruptedException exception) {
            this.active = false;
        } finally {
            // Null when getSourceDataLine failed.
            if (this.line != null) {
                this.line.close();
            }
        }
    }

    /** Ends the session: playing stops and the line is given back. */
    public void close() {
        this.active = false;
        // The interrupt wakes the poll in run, which then closes the line.
        this.interrupt();
    }
}
