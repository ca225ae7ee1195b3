// Stand-in for a library operation handed to its holder (outside code).
package operations;

public interface Operation {
}
