package app.camera;

/**
 * The answer of a CredentialProvider: the credential the user picked.
 */
public final class CredentialResult {
	/**
	 * There is no null check, so this holds whatever the provider passed.
	 */
	public final Object credential;

	public CredentialResult(Object credential) {
		this.credential = credential;
	}
}
