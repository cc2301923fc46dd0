/*
 * Pairs the session a request is about with the listener to be told its outcome, and keeps a
 * completed flag that starts false and changes only through setCompleted.
 */
package unnamed;

/** A request queued on an HttpConnection: what to send and whom to tell of the outcome. */
public class HttpRequest {
    private final SessionInfo sessionInfo;
    private final HttpListener listener;
    private boolean completed = false;

    public HttpRequest(SessionInfo sessionInfo, HttpListener listener) {
        this.sessionInfo = sessionInfo;
        this.listener = listener;
    }

    public SessionInfo getSessionInfo() {
        return this.sessionInfo;
    }

    public HttpListener getListener() {
        return this.listener;
    }

    public boolean isCompleted() {
        return this.completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    @Override
    public String toString() {
        // Reads as the session's name, a colon, then its port with the uuid written straight after
        // it.
        return this.sessionInfo.getName() + ":" + this.sessionInfo.getPort() + this.sessionInfo.getUuid();
    }
}
