// Stand-in for the Play services API options (outside code).
package gmsclient;

public interface ClientOptions {
}
