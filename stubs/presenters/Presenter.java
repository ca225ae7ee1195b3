// Stand-in for a library presenter told that its work finished (outside code).
package presenters;

public interface Presenter {
    void onFinish();
}
