/*
 * Serves a fixed listings JSON from a local HTTP server, points a new GameClient at it and runs
 * one ListingsRefreshTask. The rows it loads into the AuctionListings must match the served
 * entities, sorted by item name.
 */
package net.sylafen.client.auction;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.GameClient;
import unnamed.Items;

class ListingsRefreshTaskTest {
    @Test
    void loadsTheListedItemsSortedByName() throws Exception {
        // Wheat is listed before the book, so the order of the rows checked below comes from
        // sorting, not from the response.
        String json = "{\"success\":true,\"result\":{\"entities\":["
                + "{\"itemId\":" + unnamed.Item.getId(Items.WHEAT) + ",\"data\":0,\"count\":5},"
                + "{\"itemId\":" + unnamed.Item.getId(Items.BOOK) + ",\"data\":0,\"count\":2}]}}";
        // Port 0 lets the system pick a free port on the loopback address. The real port is read
        // back below.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path gets the same body, so the request path the task builds does not matter here.
        server.createContext("/", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            GameClient client = new GameClient(new String[0]);
            // The task is expected to send its request to this client's apiUrl.
            client.apiUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            AuctionListings listings = new AuctionListings();
            listings.open = true;
            new ListingsRefreshTask(listings).run();
            List<ItemEntry> rows = listings.getRows();
            assertEquals(2, rows.size());
            assertEquals(Items.BOOK, rows.get(0).getItem().getItem());
            assertEquals(2, rows.get(0).getCount());
            assertEquals(Items.WHEAT, rows.get(1).getItem().getItem());
        } finally {
            server.stop(0);
        }
    }
}
