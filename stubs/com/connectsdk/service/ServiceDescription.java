// Stand-in for ConnectSDK's ServiceDescription (not served by Maven Central): what discovery learnt
// about one service of a device, from its SSDP answer and its device description.
package com.connectsdk.service;

public class ServiceDescription {
    private final String serviceID;
    private final String serviceFilter;
    private final String uuid;
    private final String friendlyName;
    private final String modelName;
    private final String modelNumber;
    private final String ipAddress;
    private final int port;

    public ServiceDescription(String serviceID, String serviceFilter, String uuid, String friendlyName,
                              String modelName, String modelNumber, String ipAddress, int port) {
        this.serviceID = serviceID;
        this.serviceFilter = serviceFilter;
        this.uuid = uuid;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.modelNumber = modelNumber;
        this.ipAddress = ipAddress;
        this.port = port;
    }

    public String getServiceID() {
        return serviceID;
    }

    /** The SSDP search target the device answered. */
    public String getServiceFilter() {
        return serviceFilter;
    }

    public String getUuid() {
        return uuid;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    /** The port of the device description URL. */
    public int getPort() {
        return port;
    }
}
