// Stand-in for the Play services safe-parcelable base class (outside code).
package parcels;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
