package navigation

import android.os.Bundle
import androidx.navigation.NavController

/**
 * Navigates by resId only when the current destination knows it, so a second tap or a late
 * callback after the screen has moved on does nothing instead of throwing.
 */
fun NavController.navigateSafe(resId: Int, args: Bundle?) {
    if (currentDestination?.getAction(resId) != null) navigate(resId, args)
}
