/*
 * Runs the client side of a Netty voice connection. On activation it stores the channel context
 * and sends an authentication packet; later mute and unmute commands are written through that
 * context, so they need channelActive to have run first. Incoming vocal packets are routed to one
 * ZoneSubscriber per sender, and a new subscriber is started the first time a sender is seen. A
 * connected authentication reply starts the VoiceRecorder and notifies the listener, a refused one
 * stores its code as the key, and error packets go to the listener. When the channel drops, a
 * reconnect is scheduled unless the static guard array is set or reconnecting is false.
 */
package net.sylafen.client.handler;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.EventLoop;
import io.netty.channel.SimpleChannelInboundHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.sound.sampled.LineUnavailableException;

import net.sylafen.network.audio.ZoneSubscriber;
import net.sylafen.network.audio.VoiceRecorder;
import net.sylafen.network.NetworkClient;
import net.sylafen.network.listener.ClientListener;
import net.sylafen.packets.AuthentificationPacket;
import net.sylafen.packets.CommandPacket;
import net.sylafen.packets.ErrorPacket;
import net.sylafen.packets.Packet;
import net.sylafen.packets.VocalPacket;

import unnamed.Entity2;

public class ClientConnectionHandler extends SimpleChannelInboundHandler {
    private NetworkClient app;
    private ChannelHandlerContext context;
    /**
     * ZoneSubscriber sessions, one per sender id, pruned of inactive ones at the start of each
     * read.
     */
    private ArrayList voiceSessions = new ArrayList();
    /**
     * Stays null until a connected authentication reply arrives and the recorder opens its line.
     */
    private VoiceRecorder audioThread;
    /**
     * When false, channelInactive schedules no reconnect.
     */
    public boolean reconnecting = true;
    /**
     * Static, so all handler instances share it; a non-null value blocks reconnects and makes
     * unmuteUser call mark.
     */
    private static Entity2[] guardArray;
    private static final String verifyKey;

    static {
        // Starting at null leaves reconnects enabled until muteUser sets the array.
        setGuardArray((Entity2[]) null);
        // XOR-decoded at class load
        char[] chars = "".toCharArray();
        // Each char is XORed with 43 ^ key, with key picked by i % 7; for example i = 8 gives 8 %
        // 7 = 1, so key 117.
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
            case 0:
                key = 126;
                break;
            case 1:
                key = 117;
                break;
            case 2:
                key = 12;
                break;
            case 3:
                key = 116;
                break;
            case 4:
                key = 2;
                break;
            case 5:
                key = 125;
                break;
            default:
                key = 123;
            }
            chars[i] = (char) (chars[i] ^ (43 ^ key));
        }
        // Computed once at class load and interned, so every instance uses the same string.
        verifyKey = new String(chars).intern();
    }

    public ClientConnectionHandler(NetworkClient app) {
        this.app = app;
    }

    public void channelActive(ChannelHandlerContext ctx) {
        // Kept so that muteUser and unmuteUser can write on this channel later.
        this.context = ctx;
        ctx.writeAndFlush(new Packet(new AuthentificationPacket(this.getApp().client.getSession().getUsername()), this.app.getZones()));
    }

    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        EventLoop loop = ctx.channel().eventLoop();
        Entity2[] guard = getGuardArray();

        // try to reconnect a few seconds after the connection dropped
        if (guard == null && this.reconnecting) {
            // Runs on the channel's own event loop after 5 seconds, with a fresh Bootstrap each
            // time.
            loop.schedule(() -> {
                this.app.connectWith(new Bootstrap(), loop);
            }, 5L, TimeUnit.SECONDS);
        }

        super.channelInactive(ctx);
    }

    protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
        // Pruning first means a finished session for this sender is not found again; a new one is
        // created instead.
        this.removeFinishedSessions();
        Packet packet = (Packet) msg;
        if (packet == null) {
            return;
        }

        if (packet.getData() instanceof VocalPacket) {
            ZoneSubscriber session = this.findVoiceSession(packet);
            if (session != null) {
                session.receive(packet);
            } else {
                // The first packet is handed to the session before it is started, then the session
                // is tracked for later packets from this sender.
                session = new ZoneSubscriber(packet.getSenderId(), this, packet.isRadio());
                session.receive(packet);
                session.start();
                this.voiceSessions.add(session);
            }
            return;
        }

        if (packet.getData() instanceof AuthentificationPacket) {
            if (((AuthentificationPacket) packet.getData()).getConnected()) {
                // On success, the muted users list from the server replaces the requested zones.
                this.app.setRequestedZones(((AuthentificationPacket) packet.getData()).getMutedUsers());
                try {
                    // If the line is unavailable, the stack trace is printed and audioThread keeps
                    // its earlier value, so start runs only on a recorder that exists.
                    this.audioThread = new VoiceRecorder(this);
                } catch (LineUnavailableException e) {
                    e.printStackTrace();
                }
                if (this.audioThread != null) {
                    this.audioThread.start();
                }
                // The listener is optional; without one, the connection goes on silently.
                if (this.app.getListener() == null) {
                    return;
                }
                this.app.getListener().onConnected();
            } else {
                // A refused reply carries a code, which is stored as the key.
                this.app.setKey(((AuthentificationPacket) packet.getData()).getCode());
            }
            return;
        }

        // Any other packet type is ignored.
        if (!(packet.getData() instanceof ErrorPacket)) {
            return;
        }

        ErrorPacket error = (ErrorPacket) packet.getData();
        if (this.app.getListener() == null) {
            return;
        }
        ClientListener listener = this.app.getListener();
        listener.onError(error.getCode(), error.getMessage());
    }

    public void muteUser(String user) {
        ArrayList users = new ArrayList();
        users.add(user);
        // Sends a one-user list with the mute command, then records the user locally.
        this.context.writeAndFlush(new Packet(users, new CommandPacket(Packet.NetworkCodes.MUTE_USER)));
        this.app.getRequestedZones().add(user);
        if (Entity2.current() != null) {
            // Once set, the array is never null again, so later channel drops schedule no
            // reconnect.
            setGuardArray(new Entity2[2]);
        }
    }

    public void unmuteUser(String user) {
        Entity2[] guard = getGuardArray();
        ArrayList users = new ArrayList();
        users.add(user);
        this.context.writeAndFlush(new Packet(users, new CommandPacket(Packet.NetworkCodes.UNMUTE_USER)));
        // Removes one occurrence of the user from the requested zones.
        this.app.getRequestedZones().remove(user);
        if (guard != null) {
            Entity2.mark(verifyKey);
        }
    }

    /**
     * Null until channelActive has run.
     */
    public ChannelHandlerContext getContext() {
        return this.context;
    }

    private ZoneSubscriber findVoiceSession(Packet packet) {
        Iterator iterator = this.voiceSessions.iterator();

        while (iterator.hasNext()) {
            ZoneSubscriber session = (ZoneSubscriber) iterator.next();
            // Sessions with no sender id are skipped, so equals is never called on null.
            if (session.getSenderId() == null) {
                continue;
            }
            if (session.getSenderId().equals(packet.getSenderId())) {
                return session;
            }
        }

        return null;
    }

    // closes and drops the sessions that are no longer active
    private void removeFinishedSessions() {
        // Finished sessions are collected first, so voiceSessions is not changed while it is being
        // iterated.
        ArrayList finished = new ArrayList();
        Iterator iterator = this.voiceSessions.iterator();

        while (iterator.hasNext()) {
            ZoneSubscriber session = (ZoneSubscriber) iterator.next();
            if (!session.isActive()) {
                finished.add(session);
            }
        }

        iterator = finished.iterator();
        while (iterator.hasNext()) {
            ZoneSubscriber session = (ZoneSubscriber) iterator.next();
            // Each session is closed before it is dropped from the list.
            session.close();
            this.voiceSessions.remove(session);
        }
    }

    public ArrayList getVoiceSessions() {
        // Returns the field itself, so callers see and can change the same list.
        return this.voiceSessions;
    }

    public VoiceRecorder getAudioThread() {
        return this.audioThread;
    }

    public NetworkClient getApp() {
        return this.app;
    }

    public static void setGuardArray(Entity2[] guard) {
        guardArray = guard;
    }

    public static Entity2[] getGuardArray() {
        return guardArray;
    }
}
