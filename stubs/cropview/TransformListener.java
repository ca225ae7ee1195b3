// Stand-in for the crop library's image transform listener (outside code).
package cropview;

/** Its rotate callback was folded into the callers, which cast the listener to the project's handler. */
public interface TransformListener {
    /** The image's scale changed to this. */
    void showScalePercent(float size);
}
