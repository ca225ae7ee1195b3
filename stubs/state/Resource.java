// Stand-in for the state library's closeable resource that a state holder creates lazily (outside code).
package state;

public interface Resource {
    void close();
}
