package net.sylafen.network.listener;

/** Told how the voice connection goes: signed in, or an error from the server. */
public interface ClientListener {
    void onConnected();

    /**
     * The code and message as the server sent them.
     */
    void onError(int code, String message);
}
