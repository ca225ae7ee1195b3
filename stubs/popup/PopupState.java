// Stand-in for the support library's menu popup: its own menu and the callback it reports to (outside code).
package popup;

import menu.MenuBuilder;
import menu.MenuPresenter;

public class PopupState {
    public MenuBuilder menu;
    public MenuPresenter callback;

    public PopupState(MenuBuilder menu, MenuPresenter callback) {
        this.menu = menu;
        this.callback = callback;
    }
}
