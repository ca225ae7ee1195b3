// Stand-in for the crop library's progress-wheel scrolling listener (outside code).
package cropwidget;

public interface ScrollListener {
    /** Scroll start. */
    void cancelAnimations();

    /** Scroll by delta. */
    void onScale(float delta);

    /** Scroll end. */
    void wrapToCropBounds();
}
