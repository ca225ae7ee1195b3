// Stand-in for the credential library's base failure of a credential request (outside code).
package credentials;

public class FailureException extends Exception {
    public FailureException(String message) {
        super(message);
    }
}
