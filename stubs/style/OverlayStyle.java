// Stand-in for the UI engine's system chrome style (outside code). A null field leaves that part as it is.
package style;

public final class OverlayStyle {
    public final Integer statusBarColor;
    public final Boolean darkStatusBarIcons;
    public final Integer navigationBarColor;

    public OverlayStyle(Integer statusBarColor, Boolean darkStatusBarIcons, Integer navigationBarColor) {
        this.statusBarColor = statusBarColor;
        this.darkStatusBarIcons = darkStatusBarIcons;
        this.navigationBarColor = navigationBarColor;
    }
}
