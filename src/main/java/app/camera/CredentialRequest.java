package app.camera;

/**
 * A request for the Google ID token credential; it carries no options.
 */
public final class CredentialRequest {
	/**
	 * MainActivity makes a fresh one for each signIn call.
	 */
	public CredentialRequest() {
	}
}
