// Stand-in for ConnectSDK's ConnectableDevice (not served by Maven Central): one TV found by
// discovery, with the services it answered to; its name, model and address come from the first.
package com.connectsdk.device;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.ServiceDescription;
import com.connectsdk.service.command.ServiceCommandError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
    private final List<DeviceService> services = new CopyOnWriteArrayList<>();
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean connected;
    private DeviceService.PairingType pairingType;

    /** Adds a service, in place of an earlier one of the same name. */
    public void addService(DeviceService service) {
        DeviceService old = getServiceByName(service.getServiceName());
        if (old != null) services.set(services.indexOf(old), service);
        else services.add(service);
    }

    public Collection<DeviceService> getServices() {
        return services;
    }

    public DeviceService getServiceByName(String name) {
        for (DeviceService service : services) {
            if (service.getServiceName().equals(name)) return service;
        }
        return null;
    }

    public ServiceDescription getServiceDescription() {
        return services.isEmpty() ? null : services.get(0).getServiceDescription();
    }

    public String getServiceId() {
        return services.isEmpty() ? null : services.get(0).getServiceName();
    }

    public String getConnectedServiceNames() {
        List<String> names = new ArrayList<>();
        for (DeviceService service : services) names.add(service.getServiceName());
        return String.join(", ", names);
    }

    public String getIpAddress() {
        ServiceDescription d = getServiceDescription();
        return d == null ? null : d.getIpAddress();
    }

    public String getFriendlyName() {
        ServiceDescription d = getServiceDescription();
        return d == null ? null : d.getFriendlyName();
    }

    public String getModelName() {
        ServiceDescription d = getServiceDescription();
        return d == null ? null : d.getModelName();
    }

    public String getModelNumber() {
        ServiceDescription d = getServiceDescription();
        return d == null ? null : d.getModelNumber();
    }

    /** The capability interfaces (KeyControl, MediaPlayer ...) that the services implement. */
    public List<String> getCapabilities() {
        List<String> capabilities = new ArrayList<>();
        for (DeviceService service : services) {
            for (Class<?> type : service.getClass().getInterfaces()) capabilities.add(type.getSimpleName());
        }
        return capabilities;
    }

    /** The first service that has the capability, or null. */
    public <T> T getCapability(Class<T> capability) {
        for (DeviceService service : services) {
            if (capability.isInstance(service)) return capability.cast(service);
        }
        return null;
    }

    public boolean isConnectable() {
        return true;
    }

    /** Connected by connect(), or at once when no service needs a connection (a TV found by DIAL alone). */
    public boolean isConnected() {
        return connected || (!services.isEmpty() && services.stream().noneMatch(DeviceService::isConnectable));
    }

    /** Checks each service off the caller's thread, then reports ready or failed to the listeners. */
    public void connect() {
        new Thread(() -> {
            try {
                for (DeviceService service : services) service.connect();
                connected = true;
                for (ConnectableDeviceListener listener : listeners) listener.onDeviceReady(this);
            } catch (IOException e) {
                ServiceCommandError error = new ServiceCommandError(e.toString(), e);
                for (ConnectableDeviceListener listener : listeners) listener.onConnectionFailed(this, error);
            }
        }, "connect-" + getIpAddress()).start();
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    public DeviceService.PairingType getPairingType() {
        return pairingType;
    }

    public void setPairingType(DeviceService.PairingType pairingType) {
        this.pairingType = pairingType;
    }

    @Override
    public String toString() {
        return getFriendlyName() + " (" + getIpAddress() + ", " + getConnectedServiceNames() + ")";
    }
}
