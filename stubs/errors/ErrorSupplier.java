// Stand-in for the camera library's camera state error (outside code).
package errors;

public final class ErrorSupplier {
    public final Throwable cause;
    public final int code;

    public ErrorSupplier(Throwable cause, int code) {
        this.cause = cause;
        this.code = code;
    }
}
