/*
 * Runs ClientConnectionHandler inside Netty's EmbeddedChannel, with a NetworkClient built on a
 * GameClient. On activation the handler must send an authentication packet carrying the user name
 * from the command-line arguments. An inbound ErrorPacket must reach the client's listener as a
 * code and a message.
 */
package net.sylafen.client.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.netty.channel.embedded.EmbeddedChannel;

import java.util.ArrayList;
import java.util.List;

import net.sylafen.network.NetworkClient;
import net.sylafen.network.listener.ClientListener;
import net.sylafen.packets.AuthentificationPacket;
import net.sylafen.packets.ErrorPacket;
import net.sylafen.packets.Packet;

import org.junit.jupiter.api.Test;

import unnamed.GameClient;

class ClientConnectionHandlerTest {
    @Test
    void signsInWithTheUserNameOnConnect() {
        NetworkClient app = new NetworkClient(new GameClient(new String[] {"--username", "Alex"}), "localhost", 0);
        ClientConnectionHandler handler = new ClientConnectionHandler(app);
        // Reconnecting is turned off before the channel is built, because the handler becomes
        // active inside the EmbeddedChannel constructor.
        handler.reconnecting = false;
        EmbeddedChannel channel = new EmbeddedChannel(handler);
        // The first outbound message is the one written when the channel became active.
        Packet sent = channel.readOutbound();
        assertEquals("Alex", ((AuthentificationPacket) sent.getData()).getUsername());
        // Closes the channel and releases any messages still queued in either direction.
        channel.finishAndReleaseAll();
    }

    @Test
    void reportsServerErrorsToTheListener() {
        NetworkClient app = new NetworkClient(new GameClient(new String[0]), "localhost", 0);
        List<String> errors = new ArrayList<>();
        // The listener records each error as "code message", so the order and count of calls can
        // be compared as a list.
        app.setListener(new ClientListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onError(int code, String message) {
                errors.add(code + " " + message);
            }
        });
        ClientConnectionHandler handler = new ClientConnectionHandler(app);
        handler.reconnecting = false;
        EmbeddedChannel channel = new EmbeddedChannel(handler);
        channel.writeInbound(new Packet(new ErrorPacket(3, "full"), null));
        // Exactly one error is expected, with the code and text taken unchanged from the packet.
        assertEquals(List.of("3 full"), errors);
        channel.finishAndReleaseAll();
    }
}
