// Stand-in for the Google ID library's failure to read a credential's data (outside code).
package idtoken;

public class CredentialParseException extends Exception {
    public CredentialParseException(String message) {
        super(message);
    }
}
