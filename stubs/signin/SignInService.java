// Stand-in for the Google sign-in service: answers with the credential a caller set on it, else the user cancels (outside code).
package signin;

import android.content.Context;
import android.os.CancellationSignal;

import app.camera.ActionCallback;
import app.camera.CredentialProvider;
import app.camera.CredentialRequest;
import app.camera.CredentialResult;
import app.camera.ResultCallback;

import dispatch.ExecutorHolder;

import java.util.concurrent.Executor;

import signinerrors.SignInCancelledException;

public final class SignInService implements CredentialProvider {
    public static volatile Object credential;
    public static volatile boolean available = true;

    @Override
    public boolean isAvailableOnDevice() {
        return available;
    }

    @Override
    public void onGetCredential(Context context, CredentialRequest request, CancellationSignal cancellationSignal, Executor executor, ResultCallback resultCallback) {
        Object picked = credential;
        if (picked == null) {
            new ActionCallback(new ExecutorHolder(executor, resultCallback), 1).invoke(new SignInCancelledException("The user cancelled the sign-in."));
            return;
        }
        executor.execute(() -> resultCallback.onSuccessResult(new CredentialResult(picked)));
    }
}
