// Stand-in for the push service's config reader interface (outside code).
package config;

public interface ConfigReader {
    String getString(String path, String defaultValue);
}
