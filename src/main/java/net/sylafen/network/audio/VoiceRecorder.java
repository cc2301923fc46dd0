/*
 * Streams the default microphone to the voice server on a daemon thread: the constructor opens the
 * line in VocalPacket's format, and run sends each tenth of a second it reads as a packet for the
 * user's current zones, until the thread is interrupted or the handler's channel is gone.
 */
package net.sylafen.network.audio;

import io.netty.channel.ChannelHandlerContext;

import java.util.Arrays;

import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.TargetDataLine;

import net.sylafen.client.handler.ClientConnectionHandler;
import net.sylafen.packets.Packet;
import net.sylafen.packets.VocalPacket;

/**
 * Records the default microphone and sends what it hears to the voice server, a tenth of a second
 * per packet, to the zones the user talks in, for as long as the connection is open.
 */
public class VoiceRecorder extends Thread {
    private final ClientConnectionHandler handler;
    private final TargetDataLine line;

    public VoiceRecorder(ClientConnectionHandler handler) throws LineUnavailableException {
        super("Voice recorder");
        this.handler = handler;
        // With no microphone found the constructor throws, so there is no thread to start.
        Microphone microphone = new MicrophoneLocator().findDefault();
        if (microphone == null) {
            throw new LineUnavailableException("No microphone");
        }
        this.line = microphone.getLine();
        this.line.open(VocalPacket.defaultFormat);
        this.setDaemon(true);
    }

    @Override
    public void run() {
        // One tenth of a second of frames: 16000 / 10 = 1600 frames of 2 bytes each, so 3200
        // bytes.
        byte[] buffer = new byte[(int) (VocalPacket.defaultFormat.getFrameRate() / 10) * VocalPacket.defaultFormat.getFrameSize()];
        this.line.start();
        try {
            while (!this.isInterrupted()) {
                ChannelHandlerContext context = this.handler.getContext();
                if (context == null || !context.channel().isActive()) {
                    break;
                }
                int read = this.line.read(buffer, 0, buffer.length);
                if (read > 0) {
                    // The buffer is reused, so only the bytes read are copied into the packet, and
                    // the zones are read anew for each packet.
                    context.writeAndFlush(new Packet(new VocalPacket(Arrays.copyOf(buffer, read)), this.handler.getApp().getZones()));
                }
            }
        } finally {
            this.line.stop();
            this.line.close();
        }
    }
}
