// Stand-in for the UI engine's default back handling delegate (outside code).
package embedding;

public final class DefaultBackDelegate implements BackDelegate {
    // While set, a back press is handed to the app's UI instead of closing the activity.
    public boolean frameworkHandlesBack;

    public void setFrameworkHandlesBack(boolean frameworkHandlesBack) {
        this.frameworkHandlesBack = frameworkHandlesBack;
    }
}
