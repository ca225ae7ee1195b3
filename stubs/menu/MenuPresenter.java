// Stand-in for the support library's menu presenter callback (outside code).
package menu;

public interface MenuPresenter {
    boolean onSubMenuSelected(MenuBuilder menu);

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);
}
