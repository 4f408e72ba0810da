package repository

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.network.datasource.SonyRemoteDataSource
import io.reactivex.disposables.CompositeDisposable

// Sony remote keys (IRCC codes); each outcome arrives on dataSource.state
class RemoteControlRepository(compositeDisposable: CompositeDisposable) {
    val dataSource = SonyRemoteDataSource(compositeDisposable, 1)

    fun sendKeyCode(device: Device, keyCode: String?) = dataSource.sendKeyCode(device, keyCode)
}
