// Stand-in for the UI engine's back handling delegate of an activity (outside code).
package embedding;

public interface BackDelegate {
}
