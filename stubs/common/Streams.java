// Stand-in for the common library's stream helpers (outside code).
package common;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class Streams {
    private Streams() {
    }

    /** Reads the whole stream as UTF-8 text and closes it. */
    public static String readToString(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
