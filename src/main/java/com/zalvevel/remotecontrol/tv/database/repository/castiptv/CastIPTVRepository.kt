/*
 * Loads an M3U playlist from a local file or a URL, turns each parsed entry into a ChannelIPTV and
 * saves the channels plus one PlayListIPTV summary through a shared PlayListRepository. Both
 * loaders first reset and then refill the same channels list, logo and counter fields, and they
 * return that channels field itself, so the next load clears it. A separate check fetches a URL
 * and reports whether its body has a non-comment line. All work runs on the IO dispatcher, and any
 * exception yields null or false.
 */
package com.zalvevel.remotecontrol.tv.database.repository.castiptv

import app.iptv.playlist.PlayListRepository
import com.zalvevel.remotecontrol.tv.MyApp
import com.zalvevel.remotecontrol.tv.model.castiptv.ChannelIPTV
import com.zalvevel.remotecontrol.tv.model.castiptv.PlayListIPTV
import com.zalvevel.remotecontrol.tv.utils.parserm3u.M3uParser
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CastIPTVRepository(val context: MyApp) {

    /**
     * Creates PlayListRepository.instance on first access if it is null, then keeps using that one
     * object.
     */
    val castIPTVLocalRepository by lazy {
        if (PlayListRepository.instance == null) PlayListRepository.instance = PlayListRepository(context)
        PlayListRepository.instance!!
    }

    val channels = ArrayList<ChannelIPTV>()
    var playlistLogo = ""
    var channelCount = 0
    /**
     * Returns null when parsing gives null or no entries, or when reading, parsing or either
     * database insert throws.
     */
    suspend fun getLinkFromLocal(groupName: String, urlOrFile: File): List<ChannelIPTV>? {
        channels.clear()
        playlistLogo = ""
        channelCount = 0
        return try {
            withContext(Dispatchers.IO) {

                val input = urlOrFile.inputStream()
                val entries = M3uParser.parse(InputStreamReader(input), null)

                if (entries != null && entries.isNotEmpty()) {
                    entries.forEach { entry ->
                        channelCount++
                        var channelLink = entry.location
                        // A blank "logo" falls back to "tvg-logo"
                        var linkLogo = entry.metadata["logo"]?.takeIf { it.isNotBlank() }
                            ?: entry.metadata["tvg-logo"]?.takeIf { it.isNotBlank() }
                        var title = entry.title?.takeIf { it.isNotEmpty() } ?: channelLink.toString()

                        linkLogo?.let {
                            // Only the first non-blank logo in playlist order becomes the playlist
                            // logo; later logos never replace it.
                            if (it.isNotBlank() && playlistLogo.isEmpty()) playlistLogo = it
                        }
                        // When neither metadata key gave a logo, linkLogo is null and toString()
                        // stores the text "null".
                        channels.add(ChannelIPTV(0L, channelLink.toString(), linkLogo.toString(), title, groupName, true))
                    }
                    // Channels are inserted before the summary, whose count equals the number of
                    // parsed entries.
                    castIPTVLocalRepository.insertChannels(channels)
                    castIPTVLocalRepository.insertPlayList(
                        PlayListIPTV(
                            0L,
                            groupName,
                            channelCount,
                            playlistLogo,
                            urlOrFile.toString(),
                            false
                        )
                    )

                    return@withContext channels
                } else {
                    return@withContext null
                }

            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Same steps as the file loader, but the playlist is read from a stream opened on the URL.
     */
    suspend fun getLinkFromUrl(groupName: String, url: String): List<ChannelIPTV>? {
        channels.clear()
        playlistLogo = ""
        channelCount = 0
        return try {
            withContext(Dispatchers.IO) {

                val input = URL(url).openStream()
                val entries = M3uParser.parse(input.reader(), null)

                if (entries != null && entries.isNotEmpty()) {
                    entries.forEach { entry ->
                        channelCount++
                        var channelLink = entry.location
                        // A blank "logo" falls back to "tvg-logo"
                        var linkLogo = entry.metadata["logo"]?.takeIf { it.isNotBlank() }
                            ?: entry.metadata["tvg-logo"]?.takeIf { it.isNotBlank() }
                        var title = entry.title?.takeIf { it.isNotEmpty() } ?: channelLink.toString()
                        linkLogo?.let {
                            if (it.isNotBlank() && playlistLogo.isEmpty()) playlistLogo = it
                        }
                        channels.add(ChannelIPTV(0L, channelLink.toString(), linkLogo.toString(), title, groupName, true))
                    }

                    castIPTVLocalRepository.insertChannels(channels)
                    castIPTVLocalRepository.insertPlayList(PlayListIPTV(0L, groupName, channelCount, playlistLogo, url))
                    return@withContext channels
                } else {
                    return@withContext null
                }

            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns false on any status other than 200, on a timeout, or when the URL does not open an
     * HttpURLConnection and the cast throws.
     */
    suspend fun isM3U8Playable(url: String): Boolean {
        return try {
            withContext(Dispatchers.IO) {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                // Connecting and each read may wait at most 5000 ms before an exception leads to
                // false.
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    val reader = connection.inputStream.bufferedReader()
                    val lines = reader.readLines()
                    // A line counts only if it is non-blank and has no "#" anywhere, so
                    // "#EXTM3U\n#EXTINF:10,\nseg1.ts" is playable while a body of only tag lines
                    // is not.
                    val playable = lines.any { it.trim().isNotEmpty() && !it.contains("#") }
                    reader.close()
                    playable
                } else {
                    false
                }
            }
        } catch (e: Exception) {
            false
        }
    }

}
