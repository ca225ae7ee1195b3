// Stand-in for the support library's wrapper that shows a support menu item as a plain MenuItem (outside code).
package menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import support.SupportMenuItem;

// Every call goes to the wrapped item; setters return the wrapper.
public class MenuItemWrapper implements MenuItem {
    public final SupportMenuItem item;

    public MenuItemWrapper(Context context, SupportMenuItem item) {
        this.item = item;
    }

    @Override public int getItemId() { return item.getItemId(); }
    @Override public int getGroupId() { return item.getGroupId(); }
    @Override public int getOrder() { return item.getOrder(); }
    @Override public CharSequence getTitle() { return item.getTitle(); }
    @Override public CharSequence getTitleCondensed() { return item.getTitleCondensed(); }
    @Override public Drawable getIcon() { return item.getIcon(); }
    @Override public Intent getIntent() { return item.getIntent(); }
    @Override public char getNumericShortcut() { return item.getNumericShortcut(); }
    @Override public char getAlphabeticShortcut() { return item.getAlphabeticShortcut(); }
    @Override public boolean isCheckable() { return item.isCheckable(); }
    @Override public boolean isChecked() { return item.isChecked(); }
    @Override public boolean isVisible() { return item.isVisible(); }
    @Override public boolean isEnabled() { return item.isEnabled(); }
    @Override public boolean hasSubMenu() { return item.hasSubMenu(); }
    /**
     * Gives back the inner item's submenu as it is; the support library's wrapper wraps it, so
     * callers get plain menu types.
     */
    @Override public SubMenu getSubMenu() { return item.getSubMenu(); }
    @Override public ContextMenuInfo getMenuInfo() { return item.getMenuInfo(); }
    @Override public View getActionView() { return item.getActionView(); }
    @Override public ActionProvider getActionProvider() { return item.getActionProvider(); }
    @Override public boolean expandActionView() { return item.expandActionView(); }
    @Override public boolean collapseActionView() { return item.collapseActionView(); }
    @Override public boolean isActionViewExpanded() { return item.isActionViewExpanded(); }
    @Override public void setShowAsAction(int v) { item.setShowAsAction(v); }
    @Override public MenuItem setTitle(CharSequence v) { item.setTitle(v); return this; }
    @Override public MenuItem setTitle(int v) { item.setTitle(v); return this; }
    @Override public MenuItem setTitleCondensed(CharSequence v) { item.setTitleCondensed(v); return this; }
    @Override public MenuItem setIcon(Drawable v) { item.setIcon(v); return this; }
    @Override public MenuItem setIcon(int v) { item.setIcon(v); return this; }
    @Override public MenuItem setIntent(Intent v) { item.setIntent(v); return this; }
    @Override public MenuItem setShortcut(char n, char a) { item.setShortcut(n, a); return this; }
    @Override public MenuItem setNumericShortcut(char v) { item.setNumericShortcut(v); return this; }
    @Override public MenuItem setAlphabeticShortcut(char v) { item.setAlphabeticShortcut(v); return this; }
    @Override public MenuItem setCheckable(boolean v) { item.setCheckable(v); return this; }
    @Override public MenuItem setChecked(boolean v) { item.setChecked(v); return this; }
    @Override public MenuItem setVisible(boolean v) { item.setVisible(v); return this; }
    @Override public MenuItem setEnabled(boolean v) { item.setEnabled(v); return this; }
    /**
     * The listener is set on the inner item unwrapped, so its click callback gets that inner item;
     * the support library's wrapper hands it a wrapper instead.
     */
    @Override public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener v) { item.setOnMenuItemClickListener(v); return this; }
    @Override public MenuItem setShowAsActionFlags(int v) { item.setShowAsActionFlags(v); return this; }
    @Override public MenuItem setActionView(View v) { item.setActionView(v); return this; }
    @Override public MenuItem setActionView(int v) { item.setActionView(v); return this; }
    @Override public MenuItem setActionProvider(ActionProvider v) { item.setActionProvider(v); return this; }
    @Override public MenuItem setOnActionExpandListener(OnActionExpandListener v) { item.setOnActionExpandListener(v); return this; }
}
