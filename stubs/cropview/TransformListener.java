// Stand-in for the crop library's image transform listener (outside code).
package cropview;

/** Its rotate/scale callbacks were folded into the callers, which cast the listener to the project's handler. */
public interface TransformListener {
}
