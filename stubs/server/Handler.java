package server;

/**
 * Answers one request. The result is written back as JSON with Gson, a String as it is, or a
 * {@link Raw} with its own status, type and bytes. Handlers run one at a time (the Backend holds
 * its lock), so they may read and change {@link State} freely.
 */
public interface Handler {
    Object handle(Request r) throws Exception;
}
