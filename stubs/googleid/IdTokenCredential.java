// Stand-in for the Google ID library's ID token credential, read from a credential's data Bundle (outside code).
package googleid;

import android.os.Bundle;

import idtoken.CredentialParseException;

public final class IdTokenCredential {
    public static final String BUNDLE_KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN";

    public final String idToken;

    public IdTokenCredential(String idToken) {
        this.idToken = idToken;
    }

    public static IdTokenCredential fromBundle(Bundle data) throws CredentialParseException {
        if (data == null || !data.containsKey(BUNDLE_KEY_ID_TOKEN)) {
            throw new CredentialParseException("The credential data holds no ID token.");
        }
        return new IdTokenCredential(data.getString(BUNDLE_KEY_ID_TOKEN));
    }
}
