/*
 * Serializable, mutable record of a TV device: its address, identity, pairing token and UI flags
 * for connection, visibility, selection and theme. convertToDevice builds a new record from a
 * discovered Connect SDK ConnectableDevice by reading its description and first service. Anything
 * it cannot read becomes an empty string or a fixed port.
 */
package com.zalvevel.remotecontrol.tv.model.device

import androidx.annotation.Keep
import com.connectsdk.device.ConnectableDevice
import com.zalvevel.remotecontrol.tv.model.TypeTheme
import java.io.Serializable

@Keep
data class Device(
    var id: String = "",
    var port: Int = 0,
    var name: String = "",
    var ip: String = "",
    var mac: String = "",
    var vendorName: String = "",
    var modelNumber: String = "",
    var className: String = "",
    var token: String = "",
    var isConnect: Boolean = false,
    var isVisible: Boolean = true,
    var typeDevices: TypeDevices = TypeDevices.OTHER,
    var isOlderDevice: Boolean = false,
    var isAndroidV1: Boolean = false,
    var isSelect: Boolean = false,
    var typeTheme: TypeTheme = TypeTheme.DEFAULT
) : Serializable {
    /**
     * Reads none of the receiver's fields, so any instance, even a default one, can do the
     * conversion; it returns a new object and leaves the receiver unchanged.
     */
    fun convertToDevice(connectableDevice: ConnectableDevice): Device {
        val serviceDescription = connectableDevice.serviceDescription
        // Only the first service is read; when there are no services, id and className stay empty.
        val service = connectableDevice.services?.toList()?.firstOrNull()
        val deviceId = service?.serviceDescription?.uuid ?: ""
        val serviceName = service?.serviceName ?: ""
        val friendlyName = serviceDescription?.friendlyName ?: ""
        val ipAddress = serviceDescription?.ipAddress ?: ""
        val modelName = serviceDescription?.modelName ?: ""
        val modelNumber = serviceDescription?.modelNumber ?: ""
        // 3001 is used only when the whole description is null; otherwise the description's own
        // port is taken.
        val port = serviceDescription?.port ?: 3001

        // Discovery gives no mac or token, so both start empty, and the device starts unconnected,
        // unselected and with the default theme.
        return Device(
            id = deviceId,
            port = port,
            name = friendlyName,
            ip = ipAddress,
            mac = "",
            vendorName = modelName,
            modelNumber = modelNumber,
            className = serviceName,
            token = "",
            isConnect = false,
            isVisible = true,
            typeDevices = TypeDevices.OTHER,
            isOlderDevice = false,
            isAndroidV1 = false,
            isSelect = false,
            typeTheme = TypeTheme.DEFAULT
        )
    }


}
