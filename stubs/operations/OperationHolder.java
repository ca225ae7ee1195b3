// Stand-in for a library object that executes an operation (outside code).
package operations;

public interface OperationHolder {
    void execute(Operation operation);
}
