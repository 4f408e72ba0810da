package irsetup

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of InstructionFragment: fromSearch is true when the screen was opened from the TV search. */
data class FlagState(val fromSearch: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlagState {
            bundle.classLoader = FlagState::class.java.classLoader
            return FlagState(bundle.getBoolean("fromSearch", false))
        }
    }
}
