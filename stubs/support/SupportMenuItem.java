// Stand-in for the support library's menu item interface (outside code).
package support;

import android.view.MenuItem;

public interface SupportMenuItem extends MenuItem {
}
