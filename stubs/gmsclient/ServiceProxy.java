// Stand-in for the Play services binder proxy base (outside code).
package gmsclient;

import android.os.Parcel;

public abstract class ServiceProxy {
    public Parcel obtainParcel() {
        return Parcel.obtain();
    }

    public abstract void transact(Parcel data, int code);
}
