// Stand-in for an activity that owns a back-press dispatcher (outside code).
package navigation;

public interface NavigationActivity {
    Host getNavigationHost();

    interface Host {
        Dispatcher getBackDispatcher();
    }

    interface Dispatcher {
        void dispatchBack();
    }
}
