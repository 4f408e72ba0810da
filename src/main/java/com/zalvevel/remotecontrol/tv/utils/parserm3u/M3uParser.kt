/*
 * Turns a playlist read from a Reader into M3uEntry objects in file order. The duration, title and
 * attributes of the latest #EXTINF line are held as pending state and attached to the next
 * location line, then cleared, so a location without its own #EXTINF line gets none. locationOf
 * classifies each location as a URL or a file.
 */
package com.zalvevel.remotecontrol.tv.utils.parserm3u

import app.playlist.M3uEntry
import app.playlist.ReadOnlyMap
import java.io.File
import java.io.IOException
import java.io.Reader
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.time.Duration

/**
 * Reads an m3u / extended m3u playlist. Each non-comment line is an entry's location; an
 * `#EXTINF:<seconds> key="value" ...,<title>` line just before it gives its duration (negative:
 * unknown), title and attributes (such as tvg-logo). Other `#` lines are skipped.
 */
object M3uParser {
    /**
     * Group 1 is the seconds, possibly negative or fractional; group 2 is the rest, attributes
     * then the comma and title.
     */
    private val infoLine = Regex("""^#EXTINF:\s*(-?\d+(?:\.\d+)?)(.*)$""")
    private val attribute = Regex("""([\w-]+)="([^"]*)"""")
    /**
     * A scheme of at least two characters before ://, marking a stream URL whose protocol
     * java.net.URL has no handler for.
     */
    private val streamScheme = Regex("""^[A-Za-z][A-Za-z0-9+.-]+://""")
    /**
     * Lets such a URL be built; opening it throws IOException.
     */
    private val noHandler = object : URLStreamHandler() {
        override fun openConnection(u: URL): URLConnection = throw IOException("No handler for ${u.protocol}")
    }

    /** baseDir resolves relative file locations; null resolves them against the working folder. */
    fun parse(reader: Reader, baseDir: File?): List<M3uEntry> {
        val entries = ArrayList<M3uEntry>()
        var duration: Duration? = null
        var title: String? = null
        var metadata: Map<String, String> = emptyMap()
        reader.buffered().useLines { lines ->
            for (raw in lines) {
                // A leading byte-order mark is removed so the first line still starts with #.
                val line = raw.trim().removePrefix("\uFEFF")
                if (line.isEmpty()) continue
                if (line.startsWith("#")) {
                    val info = infoLine.find(line) ?: continue
                    val seconds = info.groupValues[1].toDouble()
                    // For example, 12.5 becomes 12500 ms and -1 gives null.
                    duration = if (seconds < 0) null else Duration.ofMillis((seconds * 1000).toLong())
                    // Attributes come before the first comma that is not inside quotes.
                    val rest = info.groupValues[2]
                    var inQuotes = false
                    var comma = -1
                    for (i in rest.indices) {
                        if (rest[i] == '"') inQuotes = !inQuotes
                        if (rest[i] == ',' && !inQuotes) {
                            comma = i
                            break
                        }
                    }
                    // With no unquoted comma, all of rest is attributes and the title is null.
                    val attributes = if (comma < 0) rest else rest.substring(0, comma)
                    title = if (comma < 0) null else rest.substring(comma + 1).trim()
                    metadata = attribute.findAll(attributes).associate { it.groupValues[1] to it.groupValues[2] }
                    continue
                }
                entries.add(M3uEntry(locationOf(line, baseDir), duration, title, ReadOnlyMap(metadata)))
                duration = null
                title = null
                metadata = emptyMap()
            }
        }
        return entries
    }

    private fun locationOf(line: String, baseDir: File?): M3uLocation = try {
        M3uLocation.Url(URL(line))
    } catch (e: MalformedURLException) {
        val file = File(line)
        // A relative path joins baseDir: "a.mp3" with baseDir /music gives /music/a.mp3.
        if (streamScheme.containsMatchIn(line)) M3uLocation.Url(URL(null as URL?, line, noHandler))
        else M3uLocation.Local(if (file.isAbsolute || baseDir == null) file else File(baseDir, line))
    }
}
