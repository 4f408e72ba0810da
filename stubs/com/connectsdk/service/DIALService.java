// Stand-in for ConnectSDK's DIAL service (not served by Maven Central): a TV that answered the DIAL search
// (urn:dial-multiscreen-org:service:dial:1). As the library documents it, DIAL needs no pairing and no
// connection: the service is not connectable and counts as connected, so its device is ready at once.
package com.connectsdk.service;

public class DIALService extends DeviceService {
    public DIALService(ServiceDescription serviceDescription) {
        super(serviceDescription);
    }

    @Override
    public boolean isConnectable() {
        return false;
    }
}
