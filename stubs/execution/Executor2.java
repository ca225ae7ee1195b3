// Stand-in for a library's second task executor (outside code).
package execution;

import java.util.concurrent.Executor;

public interface Executor2 extends Executor {
}
