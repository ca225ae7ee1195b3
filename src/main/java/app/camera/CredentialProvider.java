/*
 * Contract for a credential source: callers check device availability, then request a credential
 * with a cancellation signal, an executor and a result callback.
 */
package app.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public interface CredentialProvider {
	boolean isAvailableOnDevice();

	void onGetCredential(Context context, CredentialRequest request, CancellationSignal cancellationSignal, Executor executor, ResultCallback resultCallback) throws PackageManager.NameNotFoundException;
}
