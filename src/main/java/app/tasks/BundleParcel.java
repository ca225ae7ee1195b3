/*
 * Parcelable wrapper around a Bundle. writeToParcel writes one field, the bundle under id 2,
 * between beginHeader and finishHeader. CREATOR, built from ParcelCreator with 1, is the
 * Parcelable.Creator used to rebuild instances.
 */
package app.tasks;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import callbacks.PendingCallback;
import creators.ParcelCreator;
import parcels.AbstractParcelable;
import writers.ParcelWriter;

public final class BundleParcel extends AbstractParcelable {
    public static final Parcelable.Creator<BundleParcel> CREATOR = new ParcelCreator(1);
    /**
     * writeToParcel never writes this field, so it does not survive parcelling.
     */
    public PendingCallback callback;
    public final Bundle extras;

    public BundleParcel(Bundle bundle) {
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 2, this.extras);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
