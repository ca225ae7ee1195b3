// Stand-in for a popup change listener interface that MultiCallback only declares (outside code).
package popup;

public interface OnChangeListener {
}
