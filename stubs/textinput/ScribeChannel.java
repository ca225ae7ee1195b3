// Stand-in for the UI engine's scribe (stylus handwriting) channel, which hands its calls to the plugin in scribeHelper (outside code).
package textinput;

import scribe.ScribeHelper;

public final class ScribeChannel {
    public final ScribeHelper scribeHelper;

    public ScribeChannel(ScribeHelper scribeHelper) {
        this.scribeHelper = scribeHelper;
    }
}
