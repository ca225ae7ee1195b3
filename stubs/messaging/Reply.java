// Stand-in for the UI engine's method-channel result interface (outside code).
package messaging;

public interface Reply {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
