/*
 * Wraps an Android Context to serve three roles. It looks up package and application info through
 * the PackageManager, picks a synchronous or asynchronous MediaCodec adapter for a decoder input,
 * and opens raw resources as AssetFileDescriptors for the loader. The Context given at
 * construction is the only state. createHandle passes this object to a ContextSourceHandle along
 * with that same Context. openResource, getResourceClass and closeResource then form the matching
 * open, type and close contract.
 */
package app.media2;

import loader.AnalyticsHolder;
import loader.ContextSourceHandle;
import loader.SourceHandle;
import loader.SourceProvider;
import loader.SourceRequest;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Process;

import asynccodec.AsynchronousAdapterFactory;

import codec.Adapter;
import codec.AdapterFactory;
import codec.DecoderInput;

import media.MimeTypeUtils;

import platform.VersionUtils;

import synccodec.SynchronousAdapterFactory;

import java.io.IOException;

import util.Logs;
import util.Objects2;

public final class PackageQuery implements SourceProvider, AnalyticsHolder, AdapterFactory {
    public final Context context;

    public PackageQuery(Context context) {
        this.context = context;
    }

    /**
     * Takes flags first and the package name second, the reverse of
     * PackageManager.getApplicationInfo. It throws NameNotFoundException when the package is not
     * installed.
     */
    public ApplicationInfo getApplicationInfo2(int i, String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(str, i);
    }

    @Override
    public Adapter createAdapter(DecoderInput decoderInput) throws IOException {
        // Below API 23 the asynchronous branch is never considered, and the synchronous factory is
        // used.
        int sdkInt = Objects2.sdkInt;
        if (sdkInt >= 23) {
            // context may be null. The null check short-circuits, so hasSystemFeature is only
            // queried on API 28 to 30 when a Context exists. From API 31 the feature is never
            // checked.
            Context context = this.context;
            // Asynchronous adapters from API 31, or from API 28 on Amazon TV devices
            if (sdkInt >= 31 || (context != null && sdkInt >= 28
                    && context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen"))) {
                // The track type comes from the format's MIME type and is passed to the
                // asynchronous factory's constructor. It is also logged by name.
                int trackType = MimeTypeUtils.getTrackType(decoderInput.format.mimeType);
                Logs.info("DMCodecAdapterFactory",
                        "Creating an asynchronous MediaCodec adapter for track type " + Objects2.getTrackTypeName(trackType));
                return new AsynchronousAdapterFactory(trackType).createAdapter(decoderInput);
            }
        }
        // Reached below API 23, or on API 23 to 30 when the TV-screen feature test fails. The 28
        // is handed to the synchronous factory's constructor.
        return new SynchronousAdapterFactory(28).createAdapter(decoderInput);
    }

    @Override
    public Class getResourceClass() {
        return AssetFileDescriptor.class;
    }

    public PackageInfo getPackageInfo2(int i, String str) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(str, i);
    }

    /**
     * Decides whether the app on the other side of the current Binder call is an instant app.
     */
    public boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        int myUid = Process.myUid();
        Context context = this.context;
        // A call from this process's own UID is answered from this app's own state through
        // ObjectUtils.
        if (callingUid == myUid) {
            return ObjectUtils.isInstantApp(context);
        }
        // Without platform support for instant apps, a foreign caller is reported as not instant.
        if (!VersionUtils.supportsInstantApps()) {
            return false;
        }
        // getNameForUid returns null for a UID it cannot name, and that case falls through to
        // false.
        String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
        if (nameForUid != null) {
            return context.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    /**
     * Casts without a check, so obj must be a descriptor that openResource returned.
     */
    @Override
    public void closeResource(Object obj) throws IOException {
        ((AssetFileDescriptor) obj).close();
    }

    @Override
    public SourceHandle createHandle(SourceRequest sourceRequest) {
        return new ContextSourceHandle(this.context, this);
    }

    /**
     * Opens raw resource i as a file descriptor and ignores the theme. The caller owns the
     * descriptor and releases it through closeResource.
     */
    @Override
    public Object openResource(Resources resources, int i, Resources.Theme theme) {
        return resources.openRawResourceFd(i);
    }
}
