// Stand-in for the engine's loader and its native bridge (outside code).
package fonts;

public class FontLoader {
    public final Bridge bridge = new Bridge();

    public static class Bridge {
        public boolean fontManagerPrefetched;

        public void prefetchDefaultFontManager() {
            fontManagerPrefetched = true;
        }
    }
}
