// Stand-in for the remote service (outside code): reads each call's callback binder and request back from the parcel.
package gmsclient;

import android.os.IBinder;
import android.os.Parcel;

import requests.ServiceRequest;

public class ServiceStub extends ServiceProxy {
    public int code;
    public IBinder callback;
    public ServiceRequest request;

    @Override
    public void transact(Parcel data, int code) {
        data.setDataPosition(0);
        this.code = code;
        this.callback = data.readStrongBinder();
        this.request = ParcelHelper.readParcelable(data, ServiceRequest.CREATOR);
        data.recycle();
    }
}
