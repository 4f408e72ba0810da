package repository

import com.zalvevel.remotecontrol.tv.model.device.Device
import com.zalvevel.remotecontrol.tv.network.datasource.SonyRemoteDataSource
import io.reactivex.disposables.CompositeDisposable

// The Sony TV's app list; the answer (ResponseAppSony) arrives on dataSource.state
class AppSonyRepository(compositeDisposable: CompositeDisposable) {
    val dataSource = SonyRemoteDataSource(compositeDisposable, 0)

    // function runs once the request is under way
    fun getAppList(device: Device, function: (() -> Unit)?) {
        dataSource.getApp(device, null)
        function?.invoke()
    }
}
