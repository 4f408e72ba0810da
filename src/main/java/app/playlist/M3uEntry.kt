/*
 * Holds one M3U playlist entry: location, optional duration and title, and read-only metadata.
 */
package app.playlist

import com.zalvevel.remotecontrol.tv.utils.parserm3u.M3uLocation
import java.time.Duration

data class M3uEntry(
    val location: M3uLocation,
    val duration: Duration?,
    val title: String?,
    val metadata: ReadOnlyMap
) {
}
