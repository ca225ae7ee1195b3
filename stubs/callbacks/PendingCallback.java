// Stand-in for the Play services callback a parcelable request may carry in memory (outside code).
package callbacks;

public interface PendingCallback {
}
