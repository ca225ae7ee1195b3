// Stand-in for a Play services API client connected to its service (outside code).
package gmsclient;

import com.google.android.gms.common.internal.BaseGmsClient;

public class ServiceClient extends BaseGmsClient {
    public ServiceClient(ServiceStub service) {
        super(service);
    }
}
