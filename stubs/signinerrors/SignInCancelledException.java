// Stand-in for the credential library's failure when the user cancels the sign-in (outside code).
package signinerrors;

public class SignInCancelledException extends GoogleSignInException {
    public SignInCancelledException(String message) {
        super(message);
    }
}
