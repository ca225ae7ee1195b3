// Stand-in for the support library's menu model: closing it tells its presenters (outside code).
package menu;

import java.util.ArrayList;
import java.util.List;

public class MenuBuilder {
    public final List<MenuPresenter> presenters = new ArrayList<>();

    public MenuBuilder getRootMenu() {
        return this;
    }

    /**
     * Reentrant here, unlike androidx.
     */
    public void close(boolean allMenusAreClosing) {
        for (MenuPresenter presenter : presenters) {
            presenter.onCloseMenu(this, allMenusAreClosing);
        }
    }
}
