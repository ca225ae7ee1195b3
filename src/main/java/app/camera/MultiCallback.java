/*
 * One class serves several callback interfaces. Each instance holds a kind and a target fixed at
 * construction, and every method casts target to the type it needs. The future callbacks use kind
 * 7 for camera session configuration. Any other kind takes the path for open requests. The other
 * methods forward menu, reply, event-stream and coroutine results to the target. A static helper
 * turns network capabilities into transport labels.
 */
package app.camera;

import app.tasks.TaskRegistry;

import android.hardware.camera2.CameraAccessException;
import android.net.NetworkCapabilities;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.SessionErrorListener;
import androidx.camera.core.impl.SurfaceClosedException;
import androidx.lifecycle.SurfaceClosedNotice;

import channels.EventSink;
import channels.ListenArgs;
import channels.StreamHandler;

import kotlinx.coroutines.CancellableContinuation;

import credentials.FailureException;

import executors.TaskExecutor;

import futures.FutureCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import listeners.ListenerMarker;

import menu.MenuBuilder;
import messaging.Reply;
import menu.MenuPresenter;
import menu.SubMenuBuilder;

import operations.ReplyHandler;

import popup.OnChangeListener;

import session.OpenRequest;
import session.Session;
import session.SessionState;

import streams.EventChannelHandler;

import util.Logger;
import util.ThreadPools;

public final class MultiCallback implements ResultCallback, StreamHandler, OnChangeListener, ListenerMarker, MenuPresenter, FutureCallback, ReplyHandler {
	/**
	 * Selects the branch in onFailure and onResult; the other interface methods ignore it.
	 */
	public final int kind;
	/**
	 * Cast per method, so it must match the interface through which this instance is used.
	 */
	public final Object target;

	public MultiCallback(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	/**
	 * Labels come in a fixed order: wifi, ethernet, vpn, mobile, bluetooth. For example, a network
	 * with internet capability, cellular and VPN gives ["vpn", "mobile"]. Null capabilities, or
	 * capabilities without internet, give ["none"].
	 */
	public static ArrayList getTransportTypes(NetworkCapabilities networkCapabilities) {
		ArrayList arrayList = new ArrayList();
		if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
			// Wi-Fi and Wi-Fi Aware both count as "wifi", so the label is added only once even
			// when both are present.
			if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
				arrayList.add("wifi");
			}
			if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
				arrayList.add("ethernet");
			}
			if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
				arrayList.add("vpn");
			}
			if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
				arrayList.add("mobile");
			}
			if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
				arrayList.add("bluetooth");
			}
			// Internet capability with none of the listed transports gives ["other"].
			if (arrayList.isEmpty() && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
				arrayList.add("other");
			}
			if (arrayList.isEmpty()) {
				arrayList.add("none");
			}
			return arrayList;
		}
		arrayList.add("none");
		return arrayList;
	}

	@Override // futures.FutureCallback
	public void onFailure(Throwable th) {
		switch (this.kind) {
			case 7:
				// For kind 7, a closed surface is reported to the first error listener of the
				// session config that owns it.
				boolean z = th instanceof SurfaceClosedException;
				Object obj = this.target;
				if (z) {
					SessionConfig entry = null;
					Session session = (Session) obj;
					DeferrableSurface surface = ((SurfaceClosedException) th).surface;
					// The first active config whose surfaces contain the closed surface wins; if
					// none does, nothing is reported.
					for (SessionConfig next : (Collection<SessionConfig>) session.attachments.getActiveEntries()) {
						if (next.getSurfaces().contains(surface)) {
							entry = next;
							break;
						}
					}
					if (entry != null) {
						TaskExecutor executor = ThreadPools.getExecutor();
						List<SessionErrorListener> list = entry.errorListeners;
						if (!list.isEmpty()) {
							SessionErrorListener errorListener = list.get(0);
							Throwable th2 = new Throwable();
							session.debugLog("Posting surface closed", th2);
							// The notice is handed to the executor from ThreadPools instead of
							// being run directly here.
							executor.execute(new SurfaceClosedNotice(errorListener, entry));
							return;
						}
						return;
					}
					return;
				} else if (th instanceof CancellationException) {
					((Session) obj).debugLog("Unable to configure camera cancelled", null);
					return;
				} else {
					// For any other failure, a session still in OPENED goes through
					// transitionState with an ErrorSupplier wrapping the throwable. The exception
					// type after that only changes what is logged.
					if (((Session) obj).state == SessionState.OPENED) {
						((Session) obj).transitionState(SessionState.OPENED, new errors.ErrorSupplier(th, 4), true);
					}
					if (th instanceof CameraAccessException) {
						((Session) obj).debugLog("Unable to configure camera due to " + th.getMessage(), null);
						return;
					} else if (th instanceof TimeoutException) {
						Logger.log("Camera2CameraImpl", "Unable to configure camera " + ((Session) obj).cameraInfo.cameraId + ", timeout!");
						return;
					} else {
						return;
					}
				}
			default:
				// The failed request finishes itself and then every request ahead of it in
				// registry order. For example, with requests [A, B, C] and a failure on B, B then
				// A finish, the loop stops at B, and C is untouched.
				OpenRequest requestcall = (OpenRequest) target;
				requestcall.finish();
				TaskRegistry registry = requestcall.registry;
				ArrayList tasks = (ArrayList) registry.getRequests();
				int size = tasks.size();
				int i = 0;
				// Finish the requests listed before this one.
				while (i < size) {
					OpenRequest requestcall2 = (OpenRequest) tasks.get(i);
					i++;
					if (requestcall2 == requestcall) {
						break;
					}
					requestcall2.finish();
				}
				// The registry lock guards pendingRequests against concurrent changes while the
				// failed request is removed.
				synchronized (registry.lock) {
					((LinkedHashSet) registry.pendingRequests).remove(requestcall);
				}
				return;
		}
	}

	@Override // menu.MenuPresenter
	public boolean onSubMenuSelected(MenuBuilder menuBuilder) {
		popup.PopupState listPopupWindow = (popup.PopupState) this.target;
		// The root menu of the popup is not forwarded. Submenus go to the popup's callback when
		// one is set, and return false otherwise.
		if (menuBuilder == listPopupWindow.menu) {
			return false;
		}
		((SubMenuBuilder) menuBuilder).item.getClass();
		listPopupWindow.getClass();
		MenuPresenter presenter = listPopupWindow.callback;
		if (presenter != null) {
			return presenter.onSubMenuSelected(menuBuilder);
		}
		return false;
	}

	@Override // operations.ReplyHandler
	public void onError(Object obj, String str) {
		((Reply) this.target).error("sqlite_error", str, obj);
	}

	@Override // futures.FutureCallback
	public void onResult(Object obj) {
		switch (this.kind) {
			case 7:
				Void b = (Void) obj;
				Session session = (Session) target;
				// The session moves to CONFIGURED only when the capture session mode is 2 and the
				// session is still OPENED; every other case ignores the success.
				if (session.captureSession.mode == 2 && session.state == SessionState.OPENED) {
					((Session) target).setState(SessionState.CONFIGURED);
					return;
				}
				return;
			default:
				Void b2 = (Void) obj;
				return;
		}
	}

	/**
	 * The coroutine is resumed with the failure only while it is still active, so a cancelled or
	 * already resumed continuation is not resumed again.
	 */
	public void onErrorResult(Object obj) {
		FailureException failure = (FailureException) obj;
		Intrinsics.checkNotNullParameter(failure, "e");
		CancellableContinuation cancellableContinuation = (CancellableContinuation) target;
		if (cancellableContinuation.isActive()) {
			cancellableContinuation.resumeWith(ResultKt.createFailure(failure));
		}
	}

	/**
	 * Same guard as onErrorResult, resuming with the credential result as the value.
	 */
	public void onSuccessResult(Object obj) {
		CredentialResult result = (CredentialResult) obj;
		Intrinsics.checkNotNullParameter(result, "result");
		CancellableContinuation cancellableContinuation = (CancellableContinuation) target;
		if (cancellableContinuation.isActive()) {
			cancellableContinuation.resumeWith(result);
		}
	}

	@Override // menu.MenuPresenter
	public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
		// Closing a submenu closes from its root menu, so the whole chain of open menus closes
		// before the popup callback hears of it.
		if (menu instanceof SubMenuBuilder) {
			((SubMenuBuilder) menu).parentMenu.getRootMenu().close(false);
		}
		MenuPresenter presenter = ((popup.PopupState) this.target).callback;
		if (presenter != null) {
			presenter.onCloseMenu(menu, allMenusAreClosing);
		}
	}

	@Override // channels.StreamHandler
	public void onCancel(Object obj) {
		((EventChannelHandler) target).eventSink = null;
	}

	@Override // channels.StreamHandler
	public void onListen(Object obj, ListenArgs listenArgs) {
		((EventChannelHandler) this.target).eventSink = (EventSink) listenArgs;
	}

	@Override // operations.ReplyHandler
	public void success(Object obj) {
		((Reply) this.target).success(obj);
	}

	/**
	 * Kind 6 with a counter starting at 0. This kind takes the default branches of onFailure and
	 * onResult.
	 */
	public MultiCallback() {
		this.kind = 6;
		this.target = new AtomicInteger(0);
	}

	/**
	 * Kind 10 with a flag set to the given value. Like kind 6, it takes the default branches.
	 */
	public MultiCallback(boolean z) {
		this.kind = 10;
		this.target = new AtomicBoolean(z);
	}
}
