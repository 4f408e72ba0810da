// Stand-in for ConnectSDK's DeviceService (not served by Maven Central): one protocol that a device
// answered to in discovery. This plain form offers no capability; RokuService speaks Roku ECP.
package com.connectsdk.service;

import java.io.IOException;

public class DeviceService {
    public enum PairingType { NONE }

    private final ServiceDescription serviceDescription;

    public DeviceService(ServiceDescription serviceDescription) {
        this.serviceDescription = serviceDescription;
    }

    public ServiceDescription getServiceDescription() {
        return serviceDescription;
    }

    public String getServiceName() {
        return serviceDescription.getServiceID();
    }

    /** Whether the service must be connected (connect()) before its device counts as connected; DIAL need not. */
    public boolean isConnectable() {
        return true;
    }

    /** Checks that the device answers on this protocol; a plain service has nothing to check. */
    public void connect() throws IOException {
    }
}
