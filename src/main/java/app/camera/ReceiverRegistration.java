/*
 * Abstract base whose two fields hold different objects depending on the constructor used. For
 * broadcasts, receiver is a WindowDelegate whose context registers a ReceiverCallback kept in
 * host. For menus, host is a Context and receiver a lazily created ItemMap of wrappers. Subclasses
 * supply the intent filter, the flags and the event handler.
 */
package app.camera;

import android.content.Context;
import android.content.IntentFilter;
import android.hardware.camera2.CameraDevice;
import android.os.Bundle;
import android.view.MenuItem;

import compat.SessionCallback;

import kotlin.jvm.internal.Intrinsics;

import menu.MenuItemWrapper;

import receivers.ReceiverCallback;

import window.WindowDelegate;

public abstract class ReceiverRegistration {
	public Object host;
	public Object receiver;

	public ReceiverRegistration(Bundle data, String str) {
		Intrinsics.checkNotNullParameter(data, "data");
		this.host = str;
		this.receiver = data;
	}

	/**
	 * An IllegalArgumentException from unregisterReceiver is swallowed, so calling this when the
	 * callback is not registered does no harm.
	 */
	public void stopReceiver() {
		ReceiverCallback callback = (ReceiverCallback) this.host;
		if (callback != null) {
			try {
				((WindowDelegate) this.receiver).context.unregisterReceiver(callback);
			} catch (IllegalArgumentException unused) {
				// The receiver was not registered.
			}
			// Clearing host means the next startReceiver builds a fresh callback.
			this.host = null;
		}
	}

	public MenuItem wrapMenuItem(MenuItem menuItem) {
		if (menuItem instanceof support.SupportMenuItem) {
			support.SupportMenuItem supportMenuItem = (support.SupportMenuItem) menuItem;
			// The cache is created on first use. Each SupportMenuItem then maps to one wrapper, so
			// repeated calls return the same MenuItemWrapper. Any other MenuItem is returned
			// unchanged.
			if (((collection.ItemMap) this.receiver) == null) {
				this.receiver = new collection.ItemMap(0);
			}
			MenuItem menuItem2 = (MenuItem) ((collection.ItemMap) this.receiver).get(supportMenuItem);
			if (menuItem2 == null) {
				MenuItemWrapper menuItemWrapper = new MenuItemWrapper((Context) this.host, supportMenuItem);
				((collection.ItemMap) this.receiver).put(supportMenuItem, menuItemWrapper);
				return menuItemWrapper;
			}
			return menuItem2;
		}
		return menuItem;
	}

	public void startReceiver() {
		// Stopping first prevents a second registration of the same callback.
		stopReceiver();
		IntentFilter filter = createIntentFilter();
		// A filter with no actions leaves the receiver unregistered.
		if (filter.countActions() == 0) {
			return;
		}
		if (this.host == null) {
			this.host = new ReceiverCallback(this, 3);
		}
		((WindowDelegate) this.receiver).context.registerReceiver((ReceiverCallback) this.host, filter);
	}

	public ReceiverRegistration(CameraDevice device, SessionCallback config) {
		device.getClass();
		this.host = device;
		this.receiver = config;
	}

	public ReceiverRegistration(Context context) {
		this.host = context;
	}

	public ReceiverRegistration(WindowDelegate windowDelegate) {
		this.receiver = windowDelegate;
	}

	public abstract IntentFilter createIntentFilter();

	public abstract int getFlags();

	public abstract void onEvent();
}
