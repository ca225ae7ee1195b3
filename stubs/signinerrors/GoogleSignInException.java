// Stand-in for the credential library's failure of a sign-in request (outside code).
package signinerrors;

import credentials.FailureException;

public class GoogleSignInException extends FailureException {
    public GoogleSignInException(String message) {
        super(message);
    }
}
