package net.sylafen.api;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import unnamed.GameClient;
import unnamed.HttpConnector;

/** The client of the project's web API: fetches a URL and reads its JSON body as the given type. */
public class Api {
    /**
     * One Gson serves every call, which is fine since Gson is thread-safe.
     */
    private static final Api INSTANCE = new Api();
    private final Gson gson = new Gson();

    public static Api get() {
        return INSTANCE;
    }

    public <T> T get(String url, Class<T> type) throws RequestError {
        try {
            byte[] body = HttpConnector.fetch(url, GameClient.getSettings().getProxy());
            // The body is decoded as UTF-8, whatever charset the server declares.
            T response = this.gson.fromJson(new String(body, StandardCharsets.UTF_8), type);
            // Gson returns null for an empty body, which would otherwise reach the caller as a
            // null result.
            if (response == null) {
                throw new RequestError(url + ": empty response", null);
            }
            return response;
        } catch (IOException | JsonParseException exception) {
            throw new RequestError(url, exception);
        }
    }

    /** A request that failed: no answer, an error status, or a body that is not the expected JSON. */
    public static class RequestError extends Exception {
        public RequestError(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
