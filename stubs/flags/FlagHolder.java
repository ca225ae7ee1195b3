// Stand-in for a library object with a pending flag (outside code).
package flags;

public class FlagHolder {
    public boolean pending;
}
