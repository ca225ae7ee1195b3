// Stand-in for the state library's error state: the failure a state holder posts (outside code).
package state;

public final class ErrorState {
    public final Throwable error;

    public ErrorState(Throwable error) {
        this.error = error;
    }
}
