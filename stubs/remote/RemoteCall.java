// Stand-in for the Play services remote call of an API request (outside code).
package remote;

public interface RemoteCall {
    void accept(Object client, Object taskSource);
}
