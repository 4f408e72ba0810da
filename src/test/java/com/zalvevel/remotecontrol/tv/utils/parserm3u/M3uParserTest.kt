package com.zalvevel.remotecontrol.tv.utils.parserm3u

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.File
import java.io.StringReader

/** The m3u reading that the IPTV playlists rest on: names, logos, groups and locations. */
class M3uParserTest {
    @Test
    fun readsNamesLogosGroupsAndLocations() {
        val entries = M3uParser.parse(StringReader("""
            #EXTM3U
            #EXTINF:-1 tvg-logo="http://h/logo.png" group-title="News, World",BBC, One
            http://h/bbc.m3u8

            #EXTINF:30.5,Clip
            #EXTVLCOPT:http-user-agent=x
            clips/clip.ts
            http://h/plain.m3u8
        """.trimIndent()), File("/lists"))

        assertEquals(3, entries.size)
        // A comma inside a quoted attribute does not end the attributes; the title keeps its own comma.
        assertEquals("BBC, One", entries[0].title)
        assertEquals("http://h/logo.png", entries[0].metadata["tvg-logo"])
        assertEquals("News, World", entries[0].metadata["group-title"])
        assertNull(entries[0].duration)
        assertEquals("http://h/bbc.m3u8", entries[0].location.toString())
        // Other tags are skipped; a relative path is taken from the playlist's folder.
        assertEquals("Clip", entries[1].title)
        assertEquals(30_500L, entries[1].duration!!.toMillis())
        assertEquals(File("/lists/clips/clip.ts"), (entries[1].location as M3uLocation.Local).file)
        // A location with no #EXTINF line before it has no title and no attributes.
        assertNull(entries[2].title)
        assertEquals(0, entries[2].metadata.size)
    }

    @Test
    fun keepsAStreamLinkOfAnotherScheme() {
        val entries = M3uParser.parse(StringReader("#EXTINF:-1,Live\nrtmp://h/live/x"), File("/lists"))
        assertEquals("rtmp://h/live/x", entries[0].location.toString())
    }
}
