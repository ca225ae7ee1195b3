// Stand-in for the media player's message to a target (outside code).
package player;

public class MessageSender {
    public interface Target {
        void handleMessage(int messageType, Object payload) throws PlayerException;
    }

    public final Target target;
    public final int messageType;
    public final Object payload;
    public boolean processed;
    public boolean delivered;

    public MessageSender(Target target, int messageType, Object payload) {
        this.target = target;
        this.messageType = messageType;
        this.payload = payload;
    }

    public synchronized void markAsProcessed(boolean delivered) {
        this.delivered |= delivered;
        processed = true;
        notifyAll();
    }
}
