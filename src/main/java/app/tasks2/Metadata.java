package app.tasks2;

/** The options handed to TaskDependencies; nothing reads from it yet. */
public final class Metadata {
}
