// Stand-in for the engine loader's background step that holds the loader (outside code).
package fonts;

public class FontHolder {
    public final FontLoader loader;

    public FontHolder(FontLoader loader) {
        this.loader = loader;
    }
}
