// Stand-in for the generated safe-parcel creators (outside code); kind 1 reads a BundleParcel.
package creators;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.tasks.BundleParcel;

public final class ParcelCreator implements Parcelable.Creator<BundleParcel> {
    public ParcelCreator(int kind) {
    }

    @Override
    public BundleParcel createFromParcel(Parcel parcel) {
        // The object header is read here but never checked, whereas Play services' safe-parcel
        // reader throws when it is not an object header.
        parcel.readInt();
        int size = parcel.readInt();
        int end = parcel.dataPosition() + size;
        Bundle extras = null;
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt() & 0xFFFF;
            int next = parcel.readInt();
            next += parcel.dataPosition();
            if (id == 2) {
                extras = parcel.readBundle(getClass().getClassLoader());
            }
            parcel.setDataPosition(next);
        }
        parcel.setDataPosition(end);
        return new BundleParcel(extras);
    }

    @Override
    public BundleParcel[] newArray(int size) {
        return new BundleParcel[size];
    }
}
