/*
 * Executor that, in mode 0, runs each task on the calling thread before execute returns.
 */
package app.camera;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
	public final int mode;

	public DirectExecutor(int mode) {
		this.mode = mode;
	}

	private final void runSafely(Runnable command) {
	}

	@Override
	public final void execute(Runnable runnable) {
		switch (this.mode) {
			case 0:
				runnable.run();
				break;
		}
	}
}
