// Stand-in for the UI engine's method-call handler interface (outside code).
package messaging;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Reply reply);
}
