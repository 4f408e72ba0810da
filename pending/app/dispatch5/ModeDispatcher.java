/*
 * Holds one int mode, fixed by the constructor, behind a single class that implements many
 * unrelated callback interfaces. Only getValue (28 or anything else) and toString (18) read the
 * mode; the Context constructor always sets 4. Most interface methods are no-ops or return
 * constants, such as ConstantFutures.EMPTY, null or an identity mapping. The two static methods
 * turn a LoadErrorInfo into a retry delay or a fallback choice. The remaining methods do real
 * work: trimming repeated stack frames, making one binder call whose reply feeds a
 * TaskCompletionSource, writing GIF bytes to a file, and building an object from a string map.
 */
package app.dispatch5;

import result.BooleanOption;

import control.Callback;
import control.DataSourceSource;
import control.EventListener;

import fallback.FallbackOptions;
import fallback.FallbackSelection;

import installer.ClassLoaderInstaller;

import futures.ConstantFutures;
import futures.FutureHolder;

import app.background.ImageDecoderFrame;

import resource.ByteBufferLoader;

import listener.ResourceListener;

import consent.ConsentListener;

import gif.GifState;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.media3.common.ParserException;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.upstream.Loader;

import com.bumptech.glide.load.EncodeStrategy;
import com.google.android.gms.appset.zza;
import com.google.android.gms.common.api.internal.i_2;
import com.google.android.gms.internal.measurement.Q3_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.T3_2;
import com.google.android.gms.internal.measurement.U2_2;
import com.google.android.gms.internal.measurement.V2_2;
import com.google.android.gms.internal.measurement.X2_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.rx.adapter.MultiPurposeHelper;

import app.config.flags.ErrorHandler;
import app.config.flags.ThreadFactory2;

import concurrent.PendingResult;

import loader.ClassLoaderUtil;

import request.Request;

import tasks.LoadErrorInfo;

import util.FileWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class ModeDispatcher implements SuccessContinuation, DataSourceSource, client.Consumer, trace.StackTraceFilter, closeable.Closeable2, decoder.Decoder, i_2, ResourceListener, release.Releasable, mapper.Mapper, ConsentListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, encoding.ResourceEncoder, ThreadFactory2, ErrorHandler {
    /**
     * Set once in a constructor and never changed afterwards.
     */
    public final int mode;

    public ModeDispatcher(int i) {
        this.mode = i;
    }

    /**
     * Returns the sentinel -9223372036854775807 (one above Long.MIN_VALUE) instead of a delay in
     * two cases: the top exception is a parse error, a missing file, a refused cleartext request
     * or an unexpected loader failure, or any exception in its cause chain is a
     * DataSourceException with reason 2008.
     */
    public static long getRetryDelayMs(LoadErrorInfo loadErrorInfo) {
        IOException exception = (IOException) loadErrorInfo.exception;
        if ((exception instanceof ParserException) || (exception instanceof FileNotFoundException) || (exception instanceof HttpDataSource.CleartextNotPermittedException) || (exception instanceof Loader.UnexpectedLoaderException)) {
            return -9223372036854775807L;
        }
        // Touches DataSourceException so the class is initialized.
        int i = DataSourceException.c;
        Throwable cause = exception;
        while (true) {
            // Reached only after the whole cause chain has been checked: errorCount 3 gives 2000
            // ms, and errorCount 8 gives min(7000, 5000) = 5000 ms.
            if (cause == null) {
                // Delay grows by a second per error, capped at five seconds.
                return Math.min((loadErrorInfo.errorCount - 1) * 1000, 5000);
            }
            if ((cause instanceof DataSourceException) && ((DataSourceException) cause).reason == 2008) {
                return -9223372036854775807L;
            }
            cause = cause.getCause();
        }
    }

    /**
     * Any exception that is not an HTTP response-code error gets code 1, which matches none of the
     * listed codes, so the result is null. For 403, 404, 410, 416, 500 or 503, type 1 with 300000
     * ms is preferred. Type 2 with 60000 ms is used only when type 1 is unavailable, and null is
     * returned when neither is available.
     */
    @Nullable
    public static FallbackSelection getFallbackSelection(FallbackOptions fallbackOptions, LoadErrorInfo loadErrorInfo) {
        IOException exception = (IOException) loadErrorInfo.exception;
        int i = exception instanceof HttpDataSource.InvalidResponseCodeException ? ((HttpDataSource.InvalidResponseCodeException) exception).responseCode : 1;
        if (i == 403 || i == 404 || i == 410 || i == 416 || i == 500 || i == 503) {
            if (fallbackOptions.isAvailable(1)) {
                return new FallbackSelection(1, 300000L);
            }
            if (fallbackOptions.isAvailable(2)) {
                return new FallbackSelection(2, 60000L);
            }
        }
        return null;
    }

    @Override
    public final Object create() {
        return new ByteBufferLoader();
    }

    /**
     * Makes one binder transaction with code 1. It writes the interface token, a 1 that marks a
     * present parcelable, the params, and then the callback binder through which the reply
     * completes the TaskCompletionSource.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        try {
            appset.AppSetClient appSetClient = (appset.AppSetClient) obj;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
            zza params = new zza(null, null);
            appset.AppSetProxy appSetProxy = (appset.AppSetProxy) appSetClient.getService();
            appset.AppSetCallback appSetCallback = new appset.AppSetCallback(taskCompletionSource);
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int i = appset.AppSetConstants.VALUE;
            parcel.writeInt(1);
            params.writeToParcel(parcel, 0);
            parcel.writeStrongBinder(appSetCallback);
            Parcel reply = Parcel.obtain();
            // Both parcels are recycled whether transact succeeds or throws; readException
            // rethrows any exception the remote side wrote into the reply.
            try {
                appSetProxy.remote.transact(1, parcel, reply, 0);
                reply.readException();
                parcel.recycle();
                reply.recycle();
            } catch (Throwable th) {
                parcel.recycle();
                reply.recycle();
                throw th;
            }
        } catch (Throwable thrown) {
            // accept declares no checked exceptions, so every failure is rethrown unchanged
            // through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object apply(Object obj) {
        return obj;
    }

    @Override
    public final void addEventListener(EventListener eventListener) {
    }

    @Override
    public String resolve(String str, String str2) {
        return null;
    }

    @Override
    public File getFile(encoding.CacheFile cacheFile) {
        return null;
    }

    @Override
    public PendingResult setRatio(float f) {
        // Ignores the ratio and returns the shared ConstantFutures.EMPTY, as setLinearRatio and
        // setEnabled also do.
        return ConstantFutures.EMPTY;
    }

    @Override
    public void clear() {
    }

    @Override
    public void addCallback(Callback callback) {
    }

    @Override
    public PendingResult setLinearRatio(float f) {
        return ConstantFutures.EMPTY;
    }

    @Override
    public Object getValue() {
        // Mode 28 reads one flag and any other mode reads a second. getClass() throws
        // NullPointerException if the flag is null, and the cast fails if it is not a Boolean.
        switch (this.mode) {
            case 28:
                ((T3_2) (Q3_2) R3_2.c.get()).getClass();
                Object flag = T3_2.e.a();
                flag.getClass();
                return (Boolean) flag;
            default:
                ((X2_2) (U2_2) V2_2.c.get()).getClass();
                Object flag2 = X2_2.c.a();
                flag2.getClass();
                return (Boolean) flag2;
        }
    }

    @Override
    public long now() {
        // Wall-clock time, so successive values can go backwards if the system clock is changed.
        return System.currentTimeMillis();
    }

    @Override
    public void put(encoding.CacheFile cacheFile, ImageDecoderFrame imageDecoderFrame) {
    }

    @Override
    public Rect getRect() {
        // Returns a new empty Rect on each call, so callers can modify it freely.
        return new Rect();
    }

    @Override
    public void applyMode(int i) {
    }

    @Override
    public boolean install(ClassLoader classLoader, File file, File file2, boolean z) {
        // Delegates to ClassLoaderInstaller, passing a new ModeDispatcher in mode 20 and a factory
        // built with 21 as helpers.
        return ClassLoaderInstaller.install(classLoader, file, file2, z, new ModeDispatcher(20), "path", new factory.Factory(21));
    }

    /**
     * Collapses runs of a repeated block of frames, keeping at most ten consecutive copies of the
     * block. The map holds the index at which each frame was last recorded. When a frame reappears
     * d positions later and the d frames starting there equal the d frames before it, the block
     * counts as a repeat. For example, twelve identical frames X become ten, while A,B,A,B,A,B
     * keeps all six.
     */
    @Override
    public StackTraceElement[] filter(StackTraceElement[] frames) {
        HashMap map = new HashMap();
        StackTraceElement[] buffer = new StackTraceElement[frames.length];
        int i = 1;
        int i2 = 0;
        for (int i3 = 0; i3 < frames.length; i3++) {
            StackTraceElement frame = frames[i3];
            Integer previous = (Integer) map.get(frame);
            // A frame seen before starts a repeat only if the whole run since then repeats.
            boolean repeated = false;
            // The distance check keeps the comparison inside the array, since a block of length d
            // can repeat only if at least d frames remain.
            if (previous != null && i3 - previous.intValue() <= frames.length - i3) {
                int start = previous.intValue();
                int i4 = 0;
                while (true) {
                    int previousIndex = previous.intValue();
                    if (i4 >= i3 - previousIndex) {
                        repeated = true;
                        break;
                    }
                    if (!frames[start + i4].equals(frames[i3 + i4])) {
                        break;
                    }
                    i4++;
                }
            }
            int index = i3;
            if (repeated) {
                int size = i3 - previous.intValue();
                // i counts the copies in the current run, starting at 1 for the first occurrence,
                // so copies two through ten are kept and later ones are dropped.
                if (i < 10) {
                    System.arraycopy(frames, i3, buffer, i2, size);
                    i2 += size;
                    i++;
                }
                // Skips the rest of the matched block; the loop increment then moves to the frame
                // just after it.
                i3 += size - 1;
            } else {
                buffer[i2] = frames[i3];
                i2++;
                // A non-repeating frame ends the run, so the next repeat starts counting from 1
                // again.
                i = 1;
            }
            // Stores the position from before any skip, so the next repeat of this frame is
            // measured from the start of the block just matched.
            map.put(frame, Integer.valueOf(index));
        }
        StackTraceElement[] trimmed = new StackTraceElement[i2];
        System.arraycopy(buffer, 0, trimmed, 0, i2);
        // Returns the input array itself when nothing was dropped.
        return i2 < frames.length ? trimmed : frames;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=" + formError.getMessage());
    }

    @Override
    public PendingResult setEnabled(boolean z) {
        return ConstantFutures.EMPTY;
    }

    @Override
    public void installPaths(ClassLoader classLoader, HashSet hashSet) {
        ClassLoaderUtil.addPaths(classLoader, hashSet, new MultiPurposeHelper(21));
    }

    @Override
    public Callback getCallback() {
        return null;
    }

    /**
     * Ignores the request and returns an already completed result that holds false.
     */
    @Override
    public PendingResult submit(Request request) {
        return FutureHolder.immediate(new BooleanOption(false));
    }

    @Override
    public EncodeStrategy getEncodeStrategy(encoding.EncodeOptions encodeOptions) {
        return EncodeStrategy.SOURCE;
    }

    /**
     * Ignores the Void result of the previous task and continues with a task already completed
     * with TRUE.
     */
    @Override
    public Task then(Object obj) {
        Void ignored = (Void) obj;
        return Tasks.forResult(Boolean.TRUE);
    }

    public String toString() {
        switch (this.mode) {
            case 18:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public void process(pool.BitmapPool bitmapPool, Bitmap bitmap) {
    }

    /**
     * getClass() makes a null map fail with NullPointerException before any entry is read.
     * isSupport is itself a string that HttpClient.parseMap turns into a nested map.
     */
    @Override
    public Object fromMap(Map map) {
        map.getClass();
        String str = (String) map.get("id");
        String str2 = (String) map.get("version");
        String str3 = (String) map.get("name");
        String str4 = (String) map.get("type");
        Map mapB = client.HttpClient.parseMap((String) map.get("isSupport"));
        Uri uri = Uri.parse((String) map.get("uri"));
        return new com.samsung.multiscreen.a(str, str2, str3, str4, mapB, uri);
    }

    public int mapStatusCode(int i) {
        // Maps 7 to 6 and every other input, including 6, to 3.
        return i == 7 ? 6 : 3;
    }

    /**
     * Writes the GIF source bytes through a read-only view, which has its own position and limit,
     * so the original buffer's position is not moved. Returns true on success.
     */
    @Override
    public boolean encode(Object obj, File file, encoding.EncodeOptions encodeOptions) {
        gif.GifDrawableResource gifDrawableResource = (gif.GifDrawableResource) ((resource.ResourceReference) obj).get();
        try {
            FileWriter.write(((GifState) gifDrawableResource.drawable.state).source.data.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            // Level 5 is Log.WARN. The warning is logged only when the GifEncoder tag allows it,
            // and false is returned either way.
            if (!Log.isLoggable("GifEncoder", 5)) {
                return false;
            }
            Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            return false;
        }
    }

    /**
     * The Object argument is ignored; only the mode is stored.
     */
    public ModeDispatcher(Object obj, int i) {
        this.mode = i;
    }

    public ModeDispatcher(Context context) {
        // An instance built from a Context always uses mode 4, so getValue takes its default
        // branch.
        this.mode = 4;
        // Builds the default preferences name; the result is not kept.
        new StringBuilder().append(context.getPackageName()).append("_preferences");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
