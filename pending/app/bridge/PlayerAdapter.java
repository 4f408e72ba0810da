/*
 * Wraps a single payload object, held in the field value, whose kind is set by the constructor
 * called. The methods form separate groups, and each group casts value to the kind it expects.
 * Those kinds are a list of segments, a TextStyle, a case-insensitive header map, a PlayerState, a
 * DataSourceSource delegate, a jsoup token type, a playback window, an identity set or a bounded
 * event queue. Another group casts this to ExoPlayerImpl and builds seek, skip and
 * playlist-replacement logic on the abstract seekTo. The static session fields are shared by every
 * instance: the cast constructor must run before startWebApplication or handleLoadRequest.
 */
package app.bridge;

import app.dispatch2.MediaSourceEntry;
import app.dispatch2.ShuffleOrder;

import app.control.EventListener;
import app.control.DataSourceSource;
import app.control.Callback;

import app.cast.session.CastError;
import app.cast.session.ImageCastCallback;
import app.cast.session.LaunchCallback;
import app.cast.session.ResultCallback;
import app.cast.session.SessionInfo;

import app.cast.http.Requests;

import app.playback.events.PlayerEvent;

import app.loader.ExtractorLoader;
import app.loader.ExtractorSource;
import app.loader.SourceHandle;
import app.loader.SourceProvider;
import app.loader.SourceRequest;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.media.MediaCodecInfo;
import android.net.Uri;
import android.os.Build;

import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.media3.common.IllegalSeekPositionException;

import com.google.android.gms.internal.ads.uc_2;
import com.google.android.gms.internal.play_billing.Q0;
import com.google.common.collect.ImmutableList;
import com.samsung.multiscreen.Player;

import app.config.flags.VideoDecoder;
import app.config.flags.TextTrack;
import app.config.flags.AnalyticsListener;
import app.config.flags.PlayerState;
import app.config.flags.TrackFormat;
import app.config.flags.PlayerHandle;
import app.config.flags.TrackCapabilities;

import app.concurrent.PendingResult;

import app.media.PlayerController;
import app.media.Window2;
import app.media.Timeline;
import app.media.MediaItem;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONObject;
import org.jsoup.parser.Token;

import app.player.PlaylistUpdate;
import app.player.MediaSourceHolder;
import app.player.PlaybackInfo;
import app.player.PlaylistEntry;
import app.player.PlaylistTimeline;
import app.player.ExoPlayerImpl;

import app.events.Event;
import app.events.ResponseHandler;

import app.segments.Segment;
import app.style.TextStyle;
import app.sync.SyncListener;
import app.text.CharTables;
import app.time.Objects2;
import app.format.StringFormatter;
import app.strings.StringUtils;
import app.checks.FlagKeys;
import app.support.Delegate;
import app.metrics.Metrics;
import app.action.Request;
import app.common.Disposable;

/**
 * One abstract type that serves many roles. The int tag type and the runtime class of value
 * together decide which methods can be called; a method meant for another kind fails with
 * ClassCastException when it casts value or this.
 */
public abstract class PlayerAdapter implements AnalyticsHolder, Disposable, DataSourceSource,
        SourceProvider, PlayerHandle, PlayerController {

    /**
     * Fixed by each constructor. toString switches on it to choose its output format.
     */
    public final int type;

    /**
     * Payload whose class depends on the constructor used. Accessors cast it without checking, so
     * the caller must know which kind this instance was built with.
     */
    public Object value;
    /**
     * Static, so every construction through the cast constructor replaces the session for all
     * instances. startWebApplication and handleLoadRequest read it and fail with
     * NullPointerException if no such constructor has run yet.
     */
    public static SessionInfo sessionInfo;
    /**
     * Static like sessionInfo and overwritten by each cast construction. startWebApplication sends
     * it as the appName request parameter.
     */
    public static String appName;

    /**
     * Builds the cast-session role. value starts as null and must be set to a Player.ContentType
     * before startWebApplication is called. The getClass calls throw NullPointerException on a
     * null client or uri before any session is built.
     */
    public PlayerAdapter(com.samsung.multiscreen.a client, Uri uri, String name) {
        this.type = 4;
        this.value = null;
        appName = name;
        client.getClass();

        uri.getClass();
        sessionInfo = new SessionInfo(client, uri);
    }

    /**
     * Builds the parameter map for the web-application start request and sends it through the
     * shared session. The reply is handled by an ImageCastCallback that holds both this adapter
     * and the caller's callback.
     */
    public static void startWebApplication(PlayerAdapter PlayerAdapter, String url, ResultCallback resultCallback) {
        PlayerAdapter.getClass();
        // The session uri goes under "url" or "id" depending on useUrl. When useUrl is true, the
        // put of the url argument below overwrites this entry under the same key.
        HashMap<String, String> hash = com.applovin.exoplayer2.common.base.e_2.m((sessionInfo.useUrl) ? "url" : "id", sessionInfo.uri.toString());
        sessionInfo.getClass();
        // Throws ClassCastException unless value holds a Player.ContentType, and
        // NullPointerException if it is still null from the constructor.
        String contentType = ((Player.ContentType) PlayerAdapter.value).name();
        // A content type named "photo" in any letter case is sent as "picture". Every other enum
        // name is sent unchanged, keeping its case.
        hash.put("isContents", contentType.equalsIgnoreCase("photo") ? "picture" : contentType);
        hash.put("url", url);
        // The OS release and device model are read from android.os.Build at call time, so each
        // request carries the device's current values.
        hash.put("os", Build.VERSION.RELEASE);
        hash.put("library", "Android SDK");
        hash.put("version", "2.3.7");
        hash.put("appName", appName);
        hash.put("modelNumber", Build.MODEL);
        // The request is sent under the method name "ms.webapplication.start". Success or failure
        // reaches resultCallback only through the ImageCastCallback.
        sessionInfo.sendRequest("ms.webapplication.start", hash, new ImageCastCallback(PlayerAdapter, resultCallback));
    }

    public abstract void onRelease();

    /**
     * Empties the builder in place so its buffer can be reused. A null builder is ignored instead
     * of throwing.
     */
    public static void clearBuilder(StringBuilder builder) {
        if (builder != null) {
            builder.delete(0, builder.length());
        }
    }

    @Override
    public boolean hasNoEffectiveValues() {
        List list = (List) this.value;
        return list.isEmpty() || (list.size() == 1 && ((Segment) list.get(0)).isEmpty());
    }

    /**
     * Fills the style's own cornerColors and cornerFractions arrays in place from mode, intensity
     * and dropoff, then returns the same TextStyle. Each call overwrites the previous contents, so
     * callers sharing the style see the new stops.
     */
    public TextStyle computeShadowBounds() {
        TextStyle textStyle = (TextStyle) this.value;
        int mode = textStyle.mode;
        int[] colors = textStyle.cornerColors;
        // For any mode except 1, the colours are symmetric: first, second, second, first. Mode 1
        // gives second, second, first, first, a one-sided ramp.
        if (mode != 1) {
            int firstColor = textStyle.firstColor;
            colors[0] = firstColor;
            int secondColor = textStyle.secondColor;
            colors[1] = secondColor;
            colors[2] = secondColor;
            colors[3] = firstColor;
        } else {
            int secondColor = textStyle.secondColor;
            colors[0] = secondColor;
            colors[1] = secondColor;
            int firstColor = textStyle.firstColor;
            colors[2] = firstColor;
            colors[3] = firstColor;
        }
        float[] fractions = textStyle.cornerFractions;
        if (mode != 1) {
            // The non-1 stops are centred on 0.5. Example: intensity 0 and dropoff 0.5 give 0.25,
            // 0.4995, 0.5005 and 0.75, each clamped into 0..1.
            float remaining = 1.0f - textStyle.intensity;
            float dropoff = textStyle.dropoff;
            fractions[0] = Math.max((remaining - dropoff) / 2.0f, 0.0f);
            // The 0.001 terms make fractions[2] exceed fractions[1] by intensity + 0.001, so the
            // middle stops stay distinct even when intensity is 0.
            fractions[1] = Math.max((remaining - 0.001f) / 2.0f, 0.0f);
            fractions[2] = Math.min(((textStyle.intensity + 1.0f) + 0.001f) / 2.0f, 1.0f);
            fractions[3] = Math.min(((textStyle.intensity + 1.0f) + dropoff) / 2.0f, 1.0f);
        } else {
            // Mode 1 runs from 0 to 1. Example: intensity 0.2 and dropoff 0.5 give 0, 0.2, 0.7 and
            // 1. Only the upper stops are clamped to 1.
            fractions[0] = 0.0f;
            fractions[1] = Math.min(textStyle.intensity, 1.0f);
            fractions[2] = Math.min(textStyle.intensity + textStyle.dropoff, 1.0f);
            fractions[3] = 1.0f;
        }
        return textStyle;
    }

    public abstract void dispatchEvent(Event event);

    /**
     * Copies each attribute index that hasValue reports into the TextStyle held in value. Absent
     * indices keep their current values. Negative durations, dimensions, dropoff, intensity and
     * ratios throw IllegalArgumentException. Fields set before the throw stay changed, so a
     * failure can leave the style partly updated.
     */
    public PlayerAdapter applyAttributes(TypedArray typedArray) {
        TextStyle textStyle = (TextStyle) this.value;

        if (typedArray.hasValue(3)) {
            textStyle.visibleA = typedArray.getBoolean(3, textStyle.visibleA);
        }

        if (typedArray.hasValue(0)) {
            textStyle.visibleB = typedArray.getBoolean(0, textStyle.visibleB);
        }

        if (typedArray.hasValue(1)) {
            int color = textStyle.firstColor;
            // The float is clamped to 0..1 and scaled to 0..255, then placed in the top byte while
            // the mask keeps the low 24 RGB bits. Example: 0.3 gives (int) 76.5 = 76 as alpha.
            int alpha = (int) (Math.min(1.0f, Math.max(0.0f, typedArray.getFloat(1, 0.3f))) * 255.0f);
            textStyle.firstColor = (alpha << 24) | (color & 16777215);

        }

        if (typedArray.hasValue(11)) {
            int color = textStyle.secondColor;
            // Same alpha replacement for secondColor. A value of 1.0 gives 255, fully opaque.
            int alpha2 = (int) (Math.min(1.0f, Math.max(0.0f, typedArray.getFloat(11, 1.0f))) * 255.0f);
            textStyle.secondColor = (alpha2 << 24) | (color & 16777215);
        }

        if (typedArray.hasValue(7)) {
            // Read as an int, with the current long value cast to int as the default, then widened
            // back to long before the sign check.
            long duration = typedArray.getInt(7, (int) textStyle.durationMs);
            if (duration < 0) {
                throw new IllegalArgumentException(Q0.i(duration, "Given a negative duration: "));
            }
            textStyle.durationMs = duration;
        }

        if (typedArray.hasValue(14)) {
            textStyle.frames = typedArray.getInt(14, textStyle.frames);
        }

        if (typedArray.hasValue(15)) {

            long repeatValue = typedArray.getInt(15, (int) textStyle.repeatDelayMs);
            if (repeatValue < 0) {
                throw new IllegalArgumentException(Q0.i(repeatValue, "Given a negative repeat delay: "));
            }
            textStyle.repeatDelayMs = repeatValue;
        }

        if (typedArray.hasValue(16)) {
            textStyle.loops = typedArray.getInt(16, textStyle.loops);
        }

        if (typedArray.hasValue(5)) {
            // Only 1, 2 and 3 are kept as given. Any other integer, including negatives, becomes
            // alignment 0.
            int align = typedArray.getInt(5, textStyle.alignment);

            switch (align) {
                case 1:
                    textStyle.alignment = 1;
                    break;
                case 2:
                    textStyle.alignment = 2;
                    break;
                case 3:
                    textStyle.alignment = 3;
                    break;
                default:
                    textStyle.alignment = 0;
                    break;
            }
        }

        if (typedArray.hasValue(17)) {
            // Collapses the attribute to two modes: exactly 1 stays 1, and anything else becomes
            // 0, which computeShadowBounds treats as the symmetric layout.
            int mode = typedArray.getInt(17, textStyle.mode);

            textStyle.mode = (mode == 1) ? 1 : 0;
        }

        if (typedArray.hasValue(6)) {
            float dropoff = typedArray.getFloat(6, textStyle.dropoff);
            if (dropoff < 0.0f) {
                throw new IllegalArgumentException("Given invalid dropoff value: " + dropoff);
            }
            textStyle.dropoff = dropoff;
        }

        if (typedArray.hasValue(9)) {
            // getDimensionPixelSize converts the attribute to whole pixels before the sign check,
            // so the stored width is already in pixels.
            int width = typedArray.getDimensionPixelSize(9, textStyle.width);
            if (width < 0) {
                throw new IllegalArgumentException(StringFormatter.format(width, "Given invalid width: "));
            }
            textStyle.width = width;
        }

        if (typedArray.hasValue(8)) {
            int height = typedArray.getDimensionPixelSize(8, textStyle.height);
            if (height < 0) {
                throw new IllegalArgumentException(StringFormatter.format(height, "Given invalid height: "));
            }
            textStyle.height = height;
        }

        if (typedArray.hasValue(13)) {
            float intensity = typedArray.getFloat(13, textStyle.intensity);
            if (intensity < 0.0f) {
                throw new IllegalArgumentException("Given invalid intensity value: " + intensity);
            }
            textStyle.intensity = intensity;
        }

        if (typedArray.hasValue(19)) {
            float widthRatio = typedArray.getFloat(19, textStyle.widthRatio);
            if (widthRatio < 0.0f) {
                throw new IllegalArgumentException("Given invalid width ratio: " + widthRatio);
            }
            textStyle.widthRatio = widthRatio;
        }

        if (typedArray.hasValue(10)) {
            float heightRatio = typedArray.getFloat(10, textStyle.heightRatio);
            if (heightRatio < 0.0f) {
                throw new IllegalArgumentException("Given invalid height ratio: " + heightRatio);
            }
            textStyle.heightRatio = heightRatio;
        }

        if (typedArray.hasValue(18)) {
            // Unlike the other float attributes, spread is stored without a range check, so a
            // negative value is accepted.
            textStyle.spread = typedArray.getFloat(18, textStyle.spread);
        }

        // The result is whatever the subclass's copy returns, not necessarily this instance.
        return this.copy();
    }

    public abstract PlayerAdapter copy();

    /**
     * Requires this to be an ExoPlayerImpl and value to be the Window2 scratch object that
     * getWindow fills. An empty timeline returns the sentinel Long.MIN_VALUE + 1. Otherwise the
     * current window's durationUs is passed through Objects2.usToMs.
     */
    public long getDuration() {
        ExoPlayerImpl ExoPlayerImpl = (ExoPlayerImpl) this;
        Timeline currentTimeline = ExoPlayerImpl.getCurrentTimeline();
        return currentTimeline.isEmpty() ? -9223372036854775807L : Objects2.usToMs(currentTimeline.getWindow(ExoPlayerImpl.getCurrentWindowIndex(), (Window2) this.value, 0L).durationUs);
    }

    /**
     * value must be the case-insensitive TreeMap from the default constructor branch. After
     * putHeader("Content-Type", v), getHeaderValue("content-type") returns v. A missing name
     * yields an empty string, never null.
     */
    public String getHeaderValue(String name) {
        String headerValue = (String) ((TreeMap) this.value).get(name);
        return headerValue == null ? "" : headerValue;
    }

    public abstract String getName();

    /**
     * PlayerState.ensureInitialized runs on the decoder before it is handed out, so callers
     * receive it only after that check passes.
     */
    @Override
    public VideoDecoder getVideoDecoder() {
        VideoDecoder videoDecoder = ((PlayerState) this.value).videoDecoder;
        PlayerState.ensureInitialized(videoDecoder);
        return videoDecoder;
    }

    public abstract void onPlaybackStarted();

    public abstract void onPlaybackStopped();

    /**
     * Its only effect is verifyApplicationThread. seekToPrevious and seekToNext call it on every
     * path that ends without a seek.
     */
    public void stopPlayer() {
        ((ExoPlayerImpl) this).verifyApplicationThread();
    }

    /**
     * Requires value to be a jsoup Token.TokenType. The is-methods below each compare it by
     * identity with one enum constant.
     */
    public boolean isCharacter() {
        return ((Token.TokenType) this.value) == Token.TokenType.Character;
    }

    @Override
    public AnalyticsListener getListener() {
        AnalyticsListener listener = ((PlayerState) this.value).listener;
        PlayerState.ensureInitialized(listener);
        return listener;
    }

    /**
     * Checks the calling thread, then reads the flag at index from the player's selection state.
     * An index outside that structure's range is not guarded here.
     */
    public boolean isGroupSelected(int index) {
        ((ExoPlayerImpl) this).verifyApplicationThread();
        return ((ExoPlayerImpl) this).selectionState.selected.selected.get(index);
    }

    public boolean isComment() {
        return ((Token.TokenType) this.value) == Token.TokenType.Comment;
    }

    /**
     * False for an empty timeline. Otherwise it fills the Window2 held in value for the current
     * window and reports its isDynamic flag.
     */
    public boolean isCurrentWindowDynamic() {
        ExoPlayerImpl ExoPlayerImpl = (ExoPlayerImpl) this;
        Timeline currentTimeline = ExoPlayerImpl.getCurrentTimeline();
        return !currentTimeline.isEmpty() && currentTimeline.getWindow(ExoPlayerImpl.getCurrentWindowIndex(), (Window2) this.value, 0L).isDynamic;
    }

    /**
     * Reads the current window's own isNextAllowed, not whether the timeline has a following
     * window. seekToNext uses this to choose its branch.
     */
    public boolean hasNextWindow() {
        ExoPlayerImpl ExoPlayerImpl = (ExoPlayerImpl) this;
        Timeline currentTimeline = ExoPlayerImpl.getCurrentTimeline();
        return !currentTimeline.isEmpty() && currentTimeline.getWindow(ExoPlayerImpl.getCurrentWindowIndex(), (Window2) this.value, 0L).isNextAllowed();
    }

    /**
     * Like hasNextWindow, but reads the window's isPreviousAllowed field.
     */
    public boolean hasPreviousWindow() {
        ExoPlayerImpl ExoPlayerImpl = (ExoPlayerImpl) this;
        Timeline currentTimeline = ExoPlayerImpl.getCurrentTimeline();
        return !currentTimeline.isEmpty() && currentTimeline.getWindow(ExoPlayerImpl.getCurrentWindowIndex(), (Window2) this.value, 0L).isPreviousAllowed;
    }

    public boolean isDoctype() {
        return ((Token.TokenType) this.value) == Token.TokenType.Doctype;
    }

    public boolean isEof() {
        return ((Token.TokenType) this.value) == Token.TokenType.EOF;
    }

    public boolean isEndTag() {
        return ((Token.TokenType) this.value) == Token.TokenType.EndTag;
    }

    /**
     * True only when playback state is 3, playWhenReady is set and the playback info has no
     * pending operations. Any other combination returns false.
     */
    public boolean isPlaybackEnded() {
        ExoPlayerImpl ExoPlayerImpl = (ExoPlayerImpl) this;
        if (ExoPlayerImpl.getPlaybackState() == 3 && ExoPlayerImpl.getPlayWhenReady()) {
            ExoPlayerImpl.verifyApplicationThread();
            if (ExoPlayerImpl.playbackInfo.pendingOperations == 0) {
                return true;
            }
        }
        return false;
    }

    public boolean isStartTag() {
        return ((Token.TokenType) this.value) == Token.TokenType.StartTag;
    }

    /**
     * value must be the ArrayDeque built for type 7. Once 20 events are queued, further events are
     * dropped silently. ArrayDeque rejects null with NullPointerException.
     */
    public void addToQueue(PlayerEvent PlayerEvent) {
        ArrayDeque arrayDeque = (ArrayDeque) this.value;
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(PlayerEvent);
        }
    }

    public void pause() {
        ((ExoPlayerImpl) this).setPlayWhenReady(false);
    }

    /**
     * Because the map orders keys case-insensitively, a second put whose name differs only in case
     * replaces the earlier value. A null name throws NullPointerException from the comparator.
     */
    public void putHeader(String name, String headerValue) {
        ((TreeMap) this.value).put(name, headerValue);
    }

    /**
     * Forwards to value as a DataSourceSource. The same pass-through applies to setVolume,
     * addCallback, setSpeed, getCropRect, setMode, setMuted, getCurrentPosition,
     * setAudioAttributes and release.
     */
    @Override
    public void addListener(EventListener eventListener) {
        ((DataSourceSource) this.value).addListener(eventListener);
    }

    @Override
    public Delegate getInfo() {
        return ((PlayerState) this.value).factory;
    }

    /**
     * Stops, through stopPlayer, when the timeline is empty or an ad is playing. Otherwise it
     * looks up the previous window, replacing repeat mode 1 with 0. If one exists, it seeks there,
     * or restarts the current window with the repeat flag when the lookup returns the current
     * index. With no previous window, it seeks to the current window only if that window allows
     * next and is dynamic, else it stops.
     */
    public void seekToPrevious() {
        ExoPlayerImpl ExoPlayerImpl = (ExoPlayerImpl) this;
        if (ExoPlayerImpl.getCurrentTimeline().isEmpty() || ExoPlayerImpl.isPlayingAd()) {
            stopPlayer();
            return;
        }
        Timeline currentTimeline = ExoPlayerImpl.getCurrentTimeline();
        int targetIndex = -1;
        if (!currentTimeline.isEmpty()) {
            int currentWindowIndex = ExoPlayerImpl.getCurrentWindowIndex();
            ExoPlayerImpl.verifyApplicationThread();
            int repeatMode = ExoPlayerImpl.repeatMode;
            // The lookup never receives repeat mode 1, so in that mode the neighbour is found as
            // if the mode were 0.
            if (repeatMode == 1) {
                repeatMode = 0;
            }
            ExoPlayerImpl.verifyApplicationThread();
            targetIndex = currentTimeline.getPreviousWindowIndex(currentWindowIndex, repeatMode, ExoPlayerImpl.shuffleModeEnabled);
        }
        // The lookup is repeated with the same state, and its result picks among stop, restarting
        // the current window and moving to another window.
        if (targetIndex != -1) {
            Timeline currentTimeline2 = ExoPlayerImpl.getCurrentTimeline();
            int targetIndex2 = -1;
            if (!currentTimeline2.isEmpty()) {
                int currentWindowIndex2 = ExoPlayerImpl.getCurrentWindowIndex();
                ExoPlayerImpl.verifyApplicationThread();
                int repeatMode2 = ExoPlayerImpl.repeatMode;
                if (repeatMode2 == 1) {
                    repeatMode2 = 0;
                }
                ExoPlayerImpl.verifyApplicationThread();
                targetIndex2 = currentTimeline2.getPreviousWindowIndex(currentWindowIndex2, repeatMode2, ExoPlayerImpl.shuffleModeEnabled);
            }
            if (targetIndex2 == -1) {
                stopPlayer();
                return;
            } else if (targetIndex2 == ExoPlayerImpl.getCurrentWindowIndex()) {
                seekTo(ExoPlayerImpl.getCurrentWindowIndex(), true, -9223372036854775807L);
                return;
            } else {
                seekTo(targetIndex2, false, -9223372036854775807L);
                return;
            }
        } else if (!hasNextWindow() || !isCurrentWindowDynamic()) {
            stopPlayer();
            return;
        } else {
            seekTo(ExoPlayerImpl.getCurrentWindowIndex(), false, -9223372036854775807L);
            return;
        }
    }

    @Override
    public PendingResult setVolume(float volume) {
        return ((DataSourceSource) this.value).setVolume(volume);
    }

    /**
     * Works in milliseconds within the current window. The target is clamped to the content
     * duration when that is known, meaning not the sentinel, then floored at 0. Example: position
     * 5000 with offset -8000 seeks to 0; position 58000 with offset 10000 and duration 60000 seeks
     * to 60000.
     */
    public void seekBy(int windowIndex, long offsetMs) {
        ExoPlayerImpl ExoPlayerImpl = (ExoPlayerImpl) this;
        long currentPositionMs = ExoPlayerImpl.getCurrentPositionMs() + offsetMs;
        long contentDurationMs = ExoPlayerImpl.getContentDurationMs();
        if (contentDurationMs != -9223372036854775807L) {
            currentPositionMs = Math.min(currentPositionMs, contentDurationMs);
        }
        seekTo(ExoPlayerImpl.getCurrentWindowIndex(), false, Math.max(currentPositionMs, 0L));
    }

    /**
     * Stops when the timeline is empty or an ad plays. If the current window disallows next or
     * allows previous, it restarts the current window at 0 when there is no following window or
     * the position exceeds maxSeekToPreviousPosition, and otherwise moves to the next window. In
     * the remaining case it moves to the next window, or stops if there is none.
     */
    public void seekToNext() {
        ExoPlayerImpl ExoPlayerImpl = (ExoPlayerImpl) this;
        if (ExoPlayerImpl.getCurrentTimeline().isEmpty() || ExoPlayerImpl.isPlayingAd()) {
            stopPlayer();
            return;
        }
        Timeline currentTimeline = ExoPlayerImpl.getCurrentTimeline();
        int targetIndex = -1;
        if (!currentTimeline.isEmpty()) {
            int currentWindowIndex = ExoPlayerImpl.getCurrentWindowIndex();
            ExoPlayerImpl.verifyApplicationThread();
            int repeatMode = ExoPlayerImpl.repeatMode;
            if (repeatMode == 1) {
                repeatMode = 0;
            }
            ExoPlayerImpl.verifyApplicationThread();
            targetIndex = currentTimeline.getNextWindowIndex(currentWindowIndex, repeatMode, ExoPlayerImpl.shuffleModeEnabled);
        }
        boolean hasTarget = targetIndex != -1;
        if (!hasNextWindow() || hasPreviousWindow()) {
            if (!hasTarget) {
                seekTo(ExoPlayerImpl.getCurrentWindowIndex(), false, 0L);
                return;
            }
            long currentPositionMs = ExoPlayerImpl.getCurrentPositionMs();
            ExoPlayerImpl.verifyApplicationThread();
            // Example: with maxSeekToPreviousPosition 3000 and position 4500, the current window
            // restarts at 0 instead of advancing.
            if (currentPositionMs > ExoPlayerImpl.maxSeekToPreviousPosition) {
                seekTo(ExoPlayerImpl.getCurrentWindowIndex(), false, 0L);
                return;
            }
            Timeline currentTimeline2 = ExoPlayerImpl.getCurrentTimeline();
            int targetIndex2 = -1;
            if (!currentTimeline2.isEmpty()) {
                int currentWindowIndex2 = ExoPlayerImpl.getCurrentWindowIndex();
                ExoPlayerImpl.verifyApplicationThread();
                int repeatMode2 = ExoPlayerImpl.repeatMode;
                if (repeatMode2 == 1) {
                    repeatMode2 = 0;
                }
                ExoPlayerImpl.verifyApplicationThread();
                targetIndex2 = currentTimeline2.getNextWindowIndex(currentWindowIndex2, repeatMode2, ExoPlayerImpl.shuffleModeEnabled);
            }
            if (targetIndex2 == -1) {
                stopPlayer();
                return;
            } else if (targetIndex2 == ExoPlayerImpl.getCurrentWindowIndex()) {
                seekTo(ExoPlayerImpl.getCurrentWindowIndex(), true, -9223372036854775807L);
                return;
            } else {
                seekTo(targetIndex2, false, -9223372036854775807L);
                return;
            }
        } else if (!hasTarget) {
            stopPlayer();
            return;
        } else {
            Timeline currentTimeline3 = ExoPlayerImpl.getCurrentTimeline();
            int targetIndex3 = -1;
            if (!currentTimeline3.isEmpty()) {
                int currentWindowIndex3 = ExoPlayerImpl.getCurrentWindowIndex();
                ExoPlayerImpl.verifyApplicationThread();
                int repeatMode3 = ExoPlayerImpl.repeatMode;
                if (repeatMode3 == 1) {
                    repeatMode3 = 0;
                }
                ExoPlayerImpl.verifyApplicationThread();
                targetIndex3 = currentTimeline3.getNextWindowIndex(currentWindowIndex3, repeatMode3, ExoPlayerImpl.shuffleModeEnabled);
            }
            if (targetIndex3 == -1) {
                stopPlayer();
                return;
            } else if (targetIndex3 == ExoPlayerImpl.getCurrentWindowIndex()) {
                seekTo(ExoPlayerImpl.getCurrentWindowIndex(), true, -9223372036854775807L);
                return;
            } else {
                seekTo(targetIndex3, false, -9223372036854775807L);
                return;
            }
        }
    }

    /**
     * Callers here pass 0, a clamped position or the sentinel Long.MIN_VALUE + 1 as positionMs.
     * They set the flag true only when the target window equals the current one.
     */
    public abstract void seekTo(int windowIndex, boolean isRepeatingCurrentItem, long positionMs);

    @Override
    public void addCallback(Callback callback) {
        ((DataSourceSource) this.value).addCallback(callback);
    }

    @Override
    public PendingResult setSpeed(float speed) {
        return ((DataSourceSource) this.value).setSpeed(speed);
    }

    /**
     * Replaces the whole playlist of the ExoPlayerImpl with one item. It creates the media source,
     * removes every existing holder and its shuffle slots, then appends the new holder. It then
     * builds a PlaylistTimeline and computes the first window and playback state. It posts the
     * update to the internal player and publishes the new playback info.
     */
    public void setMediaSources(MediaItem mediaItem) {
        List<MediaItem> immutableList = ImmutableList.of(mediaItem);
        ExoPlayerImpl ExoPlayerImpl = (ExoPlayerImpl) this;
        ExoPlayerImpl.verifyApplicationThread();
        ArrayList arrayList = new ArrayList();
        int itemIndex = 0;
        while (itemIndex < immutableList.size()) {
            MediaItem item = immutableList.get(itemIndex);
            arrayList.add(ExoPlayerImpl.mediaSourceFactory.createMediaSource(item));
            itemIndex++;
        }
        ExoPlayerImpl.verifyApplicationThread();
        ExoPlayerImpl.updateMaskingState(ExoPlayerImpl.playbackInfo);
        ExoPlayerImpl.getCurrentPositionMs();
        // The counter is raised before the playlist changes.
        int sourceInfoCount = ExoPlayerImpl.sourceInfoCount;
        ExoPlayerImpl.sourceInfoCount = sourceInfoCount + 1;
        ArrayList arrayList2 = ExoPlayerImpl.mediaSourceHolders;
        if (!arrayList2.isEmpty()) {
            int size = arrayList2.size();
            // Holders are removed from the end backwards so earlier indices stay valid during
            // removal.
            for (int removeIndex = size - 1; removeIndex >= 0; removeIndex--) {
                arrayList2.remove(removeIndex);
            }
            ShuffleOrder shuffleOrder = ExoPlayerImpl.shuffleOrder;
            int[] indices = shuffleOrder.indices;
            int[] newIndices = new int[indices.length - size];
            int removedCount = 0;
            // Drops shuffle entries that point at removed holders and shifts the rest down by
            // size. Example: indices [4,1,3,0,2] with size 3 become [1,0]. Negative entries are
            // copied unchanged.
            for (int position = 0; position < indices.length; position++) {
                int shuffledIndex = indices[position];
                if (shuffledIndex < 0 || shuffledIndex >= size) {
                    int targetPosition = position - removedCount;
                    if (shuffledIndex >= 0) {
                        shuffledIndex -= size;
                    }
                    newIndices[targetPosition] = shuffledIndex;
                } else {
                    removedCount++;
                }
            }
            // The new order's Random is seeded from the old one's next value, so it follows from
            // the previous generator.
            ExoPlayerImpl.shuffleOrder = new ShuffleOrder(newIndices, new Random(shuffleOrder.random.nextLong()));
        }
        ArrayList arrayList3 = new ArrayList();
        for (int sourceIndex = 0; sourceIndex < arrayList.size(); sourceIndex++) {
            MediaSourceHolder holder = new MediaSourceHolder((MediaSourceEntry) arrayList.get(sourceIndex), ExoPlayerImpl.holderIdGenerator);
            arrayList3.add(holder);
            // Inserted at sourceIndex so the playlist order matches the order of the created media
            // sources.
            arrayList2.add(sourceIndex, new PlaylistEntry(holder.mediaSource, holder.uid));
        }
        ExoPlayerImpl.shuffleOrder = ExoPlayerImpl.shuffleOrder.cloneAndAppend(arrayList3.size());
        PlaylistTimeline playlistTimeline = new PlaylistTimeline(arrayList2, ExoPlayerImpl.shuffleOrder);
        boolean isEmpty = playlistTimeline.isEmpty();
        int windowCount = playlistTimeline.windowCount;
        if (!isEmpty && -1 >= windowCount) {
            throw new IllegalSeekPositionException();
        }
        int firstWindowIndex = playlistTimeline.getFirstWindowIndex(ExoPlayerImpl.shuffleModeEnabled);
        PlaybackInfo maskTimelineAndPosition = ExoPlayerImpl.maskTimelineAndPosition(ExoPlayerImpl.playbackInfo, playlistTimeline, ExoPlayerImpl.getPeriodPosition(playlistTimeline, firstWindowIndex, -9223372036854775807L));
        int playbackState = maskTimelineAndPosition.playbackState;
        // State 1 is kept as is. Otherwise the state becomes 2 when the first window lies inside a
        // non-empty timeline, and 4 when it does not.
        if (firstWindowIndex != -1 && playbackState != 1) {
            if (!playlistTimeline.isEmpty() && firstWindowIndex < windowCount) {
                playbackState = 2;
            } else {
                playbackState = 4;
            }
        }
        PlaybackInfo copyWithPlaybackState = maskTimelineAndPosition.copyWithPlaybackState(playbackState);
        long startPositionUs = Objects2.msToUs(-9223372036854775807L);
        ShuffleOrder shuffleOrder2 = ExoPlayerImpl.shuffleOrder;
        // Message 17 carries the new holders, shuffle order, first window and start position to
        // the internal player's handler. It runs on that handler's thread after this call, while
        // the computed playback info is applied at once below.
        ExoPlayerImpl.internalPlayer.handler.obtainMessage(17, new PlaylistUpdate(arrayList3, shuffleOrder2, firstWindowIndex, startPositionUs)).sendToTarget();
        // The discontinuity argument is true only when the period uid changes and the old timeline
        // was not empty.
        ExoPlayerImpl.updatePlaybackInfo(copyWithPlaybackState, 0, !ExoPlayerImpl.playbackInfo.periodId.periodUid.equals(copyWithPlaybackState.periodId.periodUid) && !ExoPlayerImpl.playbackInfo.timeline.isEmpty(), 4, ExoPlayerImpl.getPositionInfo(copyWithPlaybackState), -1, false);
    }

    /**
     * Reads "uri" from the message. If the key is present but getString throws, the method returns
     * without calling resultCallback at all. A missing key reports an error. Otherwise a
     * LaunchCallback carrying the message and uri handles the reply to a request sent to the
     * client's base uri with a webapplication path.
     */
    public void handleLoadRequest(JSONObject message, ResultCallback resultCallback) {
        String uriString;
        if (message.has("uri")) {
            try {
                uriString = message.getString("uri");
            } catch (Exception e) {
                return;
            }
        } else {
            uriString = null;
        }
        if (uriString == null) {
            // Builds a code-to-name table each call only to find and describe the error being
            // reported.
            HashMap<Integer, String> errors = new HashMap<>();
            errors.put(100, "PLAYER_ERROR_UNKNOWN");
            errors.put(101, "PLAYER_ERROR_GENEREIC");
            errors.put(102, "PLAYER_ERROR_CONNECTION_FAILED");
            errors.put(103, "PLAYER_ERROR_AUDIO_CODEC_NOT_SUPPORTED");
            errors.put(104, "PLAYER_ERROR_NOT_SUPPORTED_FILE");
            errors.put(105, "PLAYER_ERROR_VIDEO_CODEC_NOT_SUPPORTED");
            errors.put(106, "PLAYER_ERROR_PLAYER_NOT_LOADED");
            errors.put(107, "PLAYER_ERROR_INVALID_OPERATION");
            errors.put(108, "PLAYER_ERROR_INVALID_PARAMETER");
            errors.put(109, "PLAYER_ERROR_NO_SUCH_FILE");
            errors.put(110, "PLAYER_ERROR_SEEK_FAILED");
            com.applovin.exoplayer2.common.base.e_2.q(111, errors, "PLAYER_ERROR_REWIND", 112, "PLAYER_ERROR_FORWARD");
            com.applovin.exoplayer2.common.base.e_2.q(113, errors, "PLAYER_ERROR_RESTORE", 114,
                    "PLAYER_ERROR_RESOURCE_LIMIT");
            com.applovin.exoplayer2.common.base.e_2.q(115, errors, "PLAYER_ERROR_INVALID_STATE", 116,
                    "PLAYER_ERROR_NO_AUTH");
            com.applovin.exoplayer2.common.base.e_2.q(117, errors, "PLAYER_ERROR_LAST_CONTENT", 118,
                    "PLAYER_ERROR_CURRENT_CONTENT");
            com.applovin.exoplayer2.common.base.e_2.q(401, errors, "PLAYER_ERROR_INVALID_URI", 500,
                    "PLAYER_ERROR_INTERNAL_SERVER");
            errors.put(300, "PLAYER_ERROR_INVALID_TV_RESPONSE");
            int errorCode = 0;
            // Picks the key whose name is PLAYER_ERROR_UNKNOWN. With the table as built that is
            // 100, so the error reported is code 100 with that name as both text arguments.
            for (Map.Entry<Integer, String> entry : errors.entrySet()) {
                if ("PLAYER_ERROR_UNKNOWN".equals(entry.getValue())) {
                    errorCode = entry.getKey();
                }
            }
            resultCallback.onError(CastError.create(errorCode, errors.get(errorCode), errors.get(errorCode)));
            return;
        }
        LaunchCallback launchCallback = new LaunchCallback(this, resultCallback, message, uriString);
        Uri.Builder builder = sessionInfo.client.f.buildUpon();
        builder.appendPath("webapplication");
        builder.appendPath("");
        Delegate delegate = new Delegate(7);
        ResponseHandler responseHandler = new ResponseHandler(launchCallback, false, delegate, 6);
        Requests.send(builder.build(), responseHandler);
    }

    @Override
    public Context getContext() {
        return ((PlayerState) this.value).context;
    }

    /**
     * value must be the identity set built for type 3, so distinct but equal objects count
     * separately. The size is taken before the change: adding to an empty set calls
     * onPlaybackStarted, and removing the only element calls onPlaybackStopped. Re-adding a
     * present element or removing an absent one triggers neither.
     */
    public void updateActiveSet(Object obj, boolean active) {
        Set set = (Set) this.value;
        int size = set.size();
        if (active) {
            set.add(obj);
            if (size == 0) {
                onPlaybackStarted();
            }
        } else if (set.remove(obj) && size == 1) {
            onPlaybackStopped();
        }
    }

    @Override
    public Metrics getMetrics() {
        return ((PlayerState) this.value).metrics;
    }

    /**
     * Each call returns a new ExtractorLoader built on value, which must be an ExtractorSource,
     * with the fixed argument 2.
     */
    @Override
    public SourceHandle createMediaSource(SourceRequest request) {
        return new ExtractorLoader((ExtractorSource) this.value, 2);
    }

    public PendingResult buildAdapter() {
        // Requires value to be a SyncListener, as the type 12 constructor branch builds.
        return uc_2.a.a((SyncListener) this.value);
    }

    @Override
    public Rect getCropRect() {
        return ((DataSourceSource) this.value).getCropRect();
    }

    public TrackCapabilities getCapabilities() {
        return ((PlayerState) this.value).trackCapabilities;
    }

    @Override
    public void setMode(int mode) {
        ((DataSourceSource) this.value).setMode(mode);
    }

    /**
     * PlayerState.checkPresent runs on the text track before returning it. getAudioFormat does the
     * same for the track format.
     */
    public TextTrack getTextTrack() {
        TextTrack textTrack = ((PlayerState) this.value).textTrack;
        PlayerState.checkPresent(textTrack);
        return textTrack;
    }

    public TrackFormat getAudioFormat() {
        TrackFormat trackFormat = ((PlayerState) this.value).trackFormat;
        PlayerState.checkPresent(trackFormat);
        return trackFormat;
    }

    /**
     * Runs the same ensureInitialized check as getListener before flushing the listener.
     */
    public void flushListener() {
        AnalyticsListener listener = ((PlayerState) this.value).listener;
        PlayerState.ensureInitialized(listener);
        listener.flush();
    }

    public abstract void releaseResources();

    @Override
    public PendingResult setMuted(boolean muted) {
        return ((DataSourceSource) this.value).setMuted(muted);
    }

    @Override
    public Callback getCurrentPosition() {
        return ((DataSourceSource) this.value).getCurrentPosition();
    }

    @Override
    public PendingResult setAudioAttributes(Request request) {
        return ((DataSourceSource) this.value).setAudioAttributes(request);
    }

    @Override
    public String toString() {
        // Type 0 expects a List in value and prints "values=" with its array form, such as
        // values=[a, b]. It prints an empty string for an empty list. Other types use
        // Object.toString.
        switch (this.type) {
            case 0: {
                StringBuilder builder = new StringBuilder();
                List list = (List) this.value;
                if (!list.isEmpty()) {
                    builder.append("values=");
                    builder.append(Arrays.toString(list.toArray()));
                }
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    @Override
    public void release() {
        ((DataSourceSource) this.value).release();
    }

    @Override
    public List getValues() {
        return (List) this.value;
    }

    /**
     * value is left null and must be assigned before any accessor that casts it is used.
     */
    public PlayerAdapter(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Wraps an existing object as the payload, so its kind must match what the methods for this
     * type cast to.
     */
    public PlayerAdapter(Object previous, int type) {
        this.type = type;
        this.value = previous;
    }

    /**
     * Type 9 holds the codec capabilities for mime. A null result or any RuntimeException from
     * getCapabilitiesForType is rethrown as InvalidConfigException naming the mime type.
     */
    public PlayerAdapter(MediaCodecInfo mediaCodecInfo, String mime) throws InvalidConfigException {
        this.type = 9;
        try {
            MediaCodecInfo.CodecCapabilities codecCapabilities = mediaCodecInfo.getCapabilitiesForType(mime);
            Objects.requireNonNull(codecCapabilities);
            this.value = codecCapabilities;
        } catch (RuntimeException e) {
            throw new InvalidConfigException(StringUtils.format("Unable to get CodecCapabilities for mime: ", mime), e);
        }
    }

    /**
     * Type 10 holds a PlayerState, checked for null by FlagKeys.checkNotNull. The decoder,
     * listener, context, metrics, capability and track accessors read it.
     */
    public PlayerAdapter(PlayerState playerState) {
        this.type = 10;
        FlagKeys.checkNotNull(playerState);
        this.value = playerState;
    }

    /**
     * Chooses a fresh payload by type: 3 gets an identity set, 7 a deque sized for addToQueue's
     * limit of 20, 11 the Window2 scratch, 12 a SyncListener bound to this, and 14 a TextStyle.
     * Every other type gets a case-insensitive TreeMap for the header methods.
     */
    public PlayerAdapter(int type) {
        this.type = type;
        switch (type) {
            case 3:
                this.value = Collections.newSetFromMap(new IdentityHashMap());
                return;
            case 7: {
                char[] chars = CharTables.CHARS;
                this.value = new ArrayDeque(20);
                return;
            }
            case 11:
                this.value = new Window2();
                return;
            case 12:
                this.value = new SyncListener(this, 5);
                return;
            case 14:
                this.value = new TextStyle();
                return;
            default:
                this.value = new TreeMap(String.CASE_INSENSITIVE_ORDER);
                return;
        }
    }
}
