package app.analytics

import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * Passes true to callback only when every permission in permissions was granted. The system
 * prompt goes on when Dexter asks for a rationale.
 */
class PermissionsCallback(
    val permissions: List<String>,
    val callback: (Boolean) -> Unit
) : MultiplePermissionsListener {
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        callback(report.grantedPermissionResponses.map { it.permissionName }.containsAll(permissions))
    }

    override fun onPermissionRationaleShouldBeShown(
        requests: MutableList<PermissionRequest>,
        token: PermissionToken
    ) {
        token.continuePermissionRequest()
    }
}
