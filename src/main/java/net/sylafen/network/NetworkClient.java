package net.sylafen.network;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.util.ArrayList;
import java.util.List;

import net.sylafen.client.handler.ClientConnectionHandler;
import net.sylafen.network.listener.ClientListener;

import unnamed.GameClient;

/**
 * The client of the voice server: connects to it, signs the user in, and keeps the zones the user
 * talks in and the users the user has muted.
 */
public class NetworkClient {
    /** Guard read while the pipeline is set up; unset (null) in this client. */
    private static String guardKey;

    public final GameClient client;
    private final String host;
    private final int port;
    /** The handler of the current connection; a new one for each connection. */
    ClientConnectionHandler connection;
    /**
     * Never replaced, so the list that getZones returns stays current.
     */
    private final List zones = new ArrayList();
    private List requestedZones = new ArrayList();
    private ClientListener listener;
    /** The code the server answered a refused sign-in with; null until then. */
    private String key;

    public NetworkClient(GameClient client, String host, int port) {
        this.client = client;
        this.host = host;
        this.port = port;
    }

    public static String getKey() {
        // Returns the static guard, not the per-client key that setKey stores.
        return guardKey;
    }

    /** Opens a connection to the voice server on the given loop. */
    public void connectWith(Bootstrap bootstrap, EventLoopGroup loop) {
        // Replaces the handler of any earlier connection before the new one is opened.
        this.connection = new ClientConnectionHandler(this);
        // Netty's connect returns at once; the connection completes on the loop, and nothing here
        // waits for it or sees its failure.
        bootstrap.group(loop).channel(NioSocketChannel.class).option(ChannelOption.SO_KEEPALIVE, true).handler(new PipelineInitializer(this)).connect(this.host, this.port);
    }

    /** The zones the user talks in. */
    public List getZones() {
        return this.zones;
    }

    /** The users the user has muted. */
    public List getRequestedZones() {
        return this.requestedZones;
    }

    public void setRequestedZones(List requestedZones) {
        // Copies the list, so later changes to the caller's list do not reach it; null becomes an
        // empty list.
        this.requestedZones = requestedZones == null ? new ArrayList() : new ArrayList(requestedZones);
    }

    public ClientListener getListener() {
        return this.listener;
    }

    public void setListener(ClientListener listener) {
        this.listener = listener;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
