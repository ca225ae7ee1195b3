package googlesignin;

/**
 * Receives a push token.
 */
@FunctionalInterface
public interface TokenCallback {
    /**
     * In MainActivity the token is replied together with the platform name.
     */
    void invoke(String value);
}
