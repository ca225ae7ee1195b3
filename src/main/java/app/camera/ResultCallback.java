package app.camera;

/**
 * How a CredentialProvider answers: a CredentialResult on success, a credentials.FailureException
 * on failure.
 */
public interface ResultCallback {
	/**
	 * Typed Object, so receivers cast to CredentialResult themselves.
	 */
	void onSuccessResult(Object result);

	void onErrorResult(Object error);
}
