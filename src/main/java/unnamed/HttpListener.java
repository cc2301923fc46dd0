package unnamed;

/** Told the outcome of a request sent through HttpConnection: the response, or why none came. */
public interface HttpListener {
    void responseReceived(SessionInfo request, HttpResponse response);

    /**
     * Called in place of responseReceived when no response came.
     */
    void requestFailed(SessionInfo request, Exception exception);
}
