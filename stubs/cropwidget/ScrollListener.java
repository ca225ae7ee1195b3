// Stand-in for the crop library's progress-wheel scrolling listener (outside code).
package cropwidget;

public interface ScrollListener {
    void onScrollStart();

    void onScroll(float delta);

    void onScrollEnd();
}
