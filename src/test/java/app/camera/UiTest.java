/*
 * Robolectric tests for a receiver-registration base class and its menu-item wrapping, for
 * MultiCallback handling a popup's submenus and closing, and for MultiCallback mapping network
 * capabilities to transport labels. Reg counts the broadcasts it receives, and Recorder logs each
 * presenter call it gets, so that the order of callbacks can be asserted.
 */
package app.camera;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.MenuItem;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import menu.MenuBuilder;
import menu.MenuItemWrapper;
import menu.MenuPresenter;
import menu.SubMenuBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import popup.PopupState;
import receivers.ReceiverCallback;
import support.SupportMenuItem;
import window.WindowDelegate;

@RunWith(RobolectricTestRunner.class)
public class UiTest {
    static class Reg extends ReceiverRegistration {
        /**
         * The filter is a mutable field so that a test can swap in an empty filter partway
         * through.
         */
        IntentFilter filter = new IntentFilter("app.A");
        int events;
        Reg(WindowDelegate d) { super(d); }
        Reg(Context c) { super(c); }
        public IntentFilter createIntentFilter() { return filter; }
        public int getFlags() { return 0; }
        public void onEvent() { events++; }
    }

    static class Recorder implements MenuPresenter {
        final List<Object> log;
        final String name;
        Recorder(List<Object> log, String name) { this.log = log; this.name = name; }
        public boolean onSubMenuSelected(MenuBuilder m) { return log.add(m); }
        public void onCloseMenu(MenuBuilder m, boolean all) { log.addAll(List.of(name, m, all)); }
    }

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Idling the main looper delivers the broadcast before the count is read.
     */
    private int send(Reg reg) {
        app.sendBroadcast(new Intent("app.A"));
        shadowOf(Looper.getMainLooper()).idle();
        return reg.events;
    }

    @Test
    public void receiverStartsOnceStopsSafely() {
        Reg reg = new Reg(new WindowDelegate(app));
        reg.startReceiver();
        assertEquals(1, send(reg));
        // Starting a second time does not register twice, so each broadcast still adds exactly one
        // event.
        reg.startReceiver();
        assertEquals(2, send(reg));
        reg.stopReceiver();
        // A second stop is harmless, and broadcasts after stopping are not counted.
        reg.stopReceiver();
        assertEquals(2, send(reg));

        reg.startReceiver();
        reg.filter = new IntentFilter();
        // Restarting once the filter is empty leaves no host, and broadcasts are no longer
        // received.
        reg.startReceiver();
        assertNull(reg.host);
        assertEquals(2, send(reg));

        // Stopping also clears a host that was set by hand.
        reg.host = new ReceiverCallback(reg, 3);
        reg.stopReceiver();
        assertNull(reg.host);
    }

    @Test
    public void wrapMenuItemCachesWrapperPerSupportItem() {
        Reg reg = new Reg(app);
        SupportMenuItem a = supportItem(), b = supportItem();
        // The wrapper is cached per support item, so the same item gives the same wrapper and a
        // different item gets its own. A plain MenuItem comes back unwrapped.
        MenuItem wa = reg.wrapMenuItem(a);
        assertSame(a, ((MenuItemWrapper) wa).item);
        assertSame(wa, reg.wrapMenuItem(a));
        assertSame(b, ((MenuItemWrapper) reg.wrapMenuItem(b)).item);
        MenuItem plain = new RoboMenuItem(1);
        assertSame(plain, reg.wrapMenuItem(plain));
    }

    @Test
    public void popupSubMenusAndClosing() {
        List<Object> log = new ArrayList<>();
        MenuBuilder root = new MenuBuilder();
        root.presenters.add(new Recorder(log, "root"));
        SubMenuBuilder sub = new SubMenuBuilder(root, new RoboMenuItem(1));
        SubMenuBuilder subSub = new SubMenuBuilder(sub, new RoboMenuItem(2));
        PopupState popup = new PopupState(root, new Recorder(log, "cb"));
        MultiCallback mc = new MultiCallback(popup, 0);

        // Selecting the root menu is declined. Selecting a real submenu is passed to the popup's
        // callback and returns true.
        assertFalse(mc.onSubMenuSelected(root));
        assertTrue(mc.onSubMenuSelected(sub));
        assertEquals(List.of(sub), log);

        log.clear();
        // Closing a nested submenu with all set to true first closes the root's presenters with
        // false. The callback then gets the original submenu and true.
        mc.onCloseMenu(subSub, true);
        assertEquals(List.of("root", root, false, "cb", subSub, true), log);
        log.clear();
        // Closing the root itself only tells the callback.
        mc.onCloseMenu(root, false);
        assertEquals(List.of("cb", root, false), log);

        // With no callback, submenu selection returns false and closing does not throw.
        popup.callback = null;
        assertFalse(mc.onSubMenuSelected(sub));
        mc.onCloseMenu(root, true);
    }

    @Test
    public void transportLabels() {
        // Labels come out in a fixed order whatever order the transports were added in. With no
        // listed transport the label is other; without capability 12, or with null capabilities,
        // it is none.
        assertEquals(List.of("wifi"), labels(true, 1));
        assertEquals(List.of("wifi"), labels(true, 5));
        assertEquals(List.of("wifi"), labels(true, 1, 5));
        assertEquals(List.of("ethernet"), labels(true, 3));
        assertEquals(List.of("vpn"), labels(true, 4));
        assertEquals(List.of("mobile"), labels(true, 0));
        assertEquals(List.of("bluetooth"), labels(true, 2));
        assertEquals(List.of("wifi", "ethernet", "vpn", "mobile", "bluetooth"), labels(true, 2, 0, 4, 3, 1));
        assertEquals(List.of("other"), labels(true));
        assertEquals(List.of("other"), labels(true, 6));
        assertEquals(List.of("none"), labels(false, 1));
        assertEquals(List.of("none"), MultiCallback.getTransportTypes(null));
    }

    private static List<?> labels(boolean internet, int... transports) {
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (internet) shadowOf(caps).addCapability(12);
        for (int t : transports) shadowOf(caps).addTransportType(t);
        return MultiCallback.getTransportTypes(caps);
    }

    private static SupportMenuItem supportItem() {
        // Equality and hash are by identity, so each proxy is its own cache key. Every other
        // method returns null.
        return (SupportMenuItem) Proxy.newProxyInstance(UiTest.class.getClassLoader(), new Class<?>[] {SupportMenuItem.class},
                (p, m, a) -> m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? System.identityHashCode(p) : null);
    }
}
