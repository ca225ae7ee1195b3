// Stand-in for the credential library's custom credential: a type name and its data Bundle (outside code).
package credentials;

import android.os.Bundle;

public class CustomSignInCredential {
    public final String type;
    public final Bundle data;

    public CustomSignInCredential(String type, Bundle data) {
        this.type = type;
        this.data = data;
    }
}
