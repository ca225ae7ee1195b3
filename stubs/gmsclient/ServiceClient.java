// Stand-in for a Play services API client connected to its service (outside code).
package gmsclient;

import com.google.android.gms.common.internal.a_2;

public class ServiceClient extends a_2 {
    public ServiceClient(ServiceStub service) {
        super(service);
    }
}
