package googlesignin;

/**
 * Receives the reason a push token could not be had.
 */
@FunctionalInterface
public interface ErrorCallback {
    /**
     * In MainActivity the reason becomes the message of a push_token_failed error reply.
     */
    void invoke(String value);
}
