// Stand-in for a Play services API request (outside code).
package requests;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceRequest implements Parcelable {
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new Parcelable.Creator<ServiceRequest>() {
        @Override
        public ServiceRequest createFromParcel(Parcel parcel) {
            return new ServiceRequest(parcel.readString());
        }

        @Override
        public ServiceRequest[] newArray(int size) {
            return new ServiceRequest[size];
        }
    };
    public final String action;

    public ServiceRequest(String action) {
        this.action = action;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(action);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
