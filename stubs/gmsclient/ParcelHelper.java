// Stand-in for the Play services parcel helper (outside code): a parcelable goes in after a presence marker.
package gmsclient;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static final int marker = 1;

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(marker);
            value.writeToParcel(parcel, 0);
        }
    }

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == marker ? creator.createFromParcel(parcel) : null;
    }
}
