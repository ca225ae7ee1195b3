/*
 * A one-argument function whose work is chosen by kind. Kind 0 cancels a CancellationSignal. Kind
 * 1 hands a FailureException to an executor as an ErrorTask. Any other kind posts an ErrorState
 * and closes a lazily built resource.
 */
package app.camera;

import android.os.CancellationSignal;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.Unit;

import state.ErrorState;
import state.Resource;
import state.StateHolder;

public final class ActionCallback extends Lambda implements Function1 {
	public final int kind;
	public final Object target;

	public ActionCallback(Object obj, int i) {
		super(1);
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final Object invoke(Object obj) {
		// The kind given at construction decides how target is cast, so a kind paired with the
		// wrong target type fails with ClassCastException.
		switch (kind) {
			case 0:
				Throwable th = (Throwable) obj;
				((CancellationSignal) target).cancel();
				return Unit.INSTANCE;
			case 1:
				credentials.FailureException e1 = (credentials.FailureException) obj;
				Intrinsics.checkNotNullParameter(e1, "e");
				dispatch.ExecutorHolder executorHolder = (dispatch.ExecutorHolder) target;
				executorHolder.getExecutor().execute(new dispatch.ErrorTask(executorHolder, e1, 0));
				return Unit.INSTANCE;
			default:
				Throwable th2 = (Throwable) obj;
				StateHolder stateHolder = (StateHolder) this.target;
				Lazy lazyHolder = stateHolder.lazyResource;
				// A null throwable means normal completion: no error is posted, but the resource
				// is still closed.
				if (th2 != null) {
					stateHolder.result.post(new ErrorState(th2));
				}
				// Checking isInitialized first avoids creating the resource only to close it.
				if (lazyHolder.isInitialized()) {
					((Resource) lazyHolder.getValue()).close();
				}
				return Unit.INSTANCE;
		}
	}
}
