// Stand-in for the UI engine's scribe (stylus handwriting) plugin (outside code).
package textinput;

import scribe.ScribeHelper;

public final class Presenter {
    public final ScribeHelper scribeHelper;

    public Presenter(ScribeHelper scribeHelper) {
        this.scribeHelper = scribeHelper;
    }
}
