// Stand-in for the credential library's manager that asks the sign-in provider for a credential (outside code).
package signin;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CancellationSignal;

import app.camera.ActionCallback;
import app.camera.CredentialProvider;
import app.camera.CredentialRequest;
import app.camera.DirectExecutor;
import app.camera.MultiCallback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

import signinerrors.GoogleSignInException;

public final class SignInHelper {
    public SignInHelper() {
    }

    public static Object requestCredential(Context context, CredentialRequest request, Continuation continuation) throws PackageManager.NameNotFoundException, GoogleSignInException {
        CredentialProvider provider = new SignInService();
        if (!provider.isAvailableOnDevice()) {
            throw new GoogleSignInException("No credential provider is available on this device.");
        }
        CancellableContinuationImpl cont = new CancellableContinuationImpl(IntrinsicsKt.intercepted(continuation), 1);
        cont.initCancellability();
        CancellationSignal signal = new CancellationSignal();
        cont.invokeOnCancellation(new ActionCallback(signal, 0));
        provider.onGetCredential(context, request, signal, new DirectExecutor(0), new MultiCallback(cont, 0));
        return cont.getResult();
    }
}
