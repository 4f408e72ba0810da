/*
 * Implements many unrelated callback, factory and loader interfaces in one class whose int mode,
 * fixed at construction, picks the branch in create(), get() and toString(); the other methods
 * ignore it. The work falls into reflective helpers that add asset paths, dex path elements and
 * native library directories to loaders; tab indicator geometry, where computeTabRect feeds
 * interpolateTabBounds; media data-source setup from an AssetFileDescriptor; a one-time locked
 * load of LoadedValue; and many empty callbacks.
 */
package app.perf;

import app.dispatch.DisplayUnits;

import app.pool.ResourceProvider;

import app.request.IncomingRequest;

import app.resource.ResourceListener;

import app.transport.TransportListener;
import app.transport.EventStore;

import app.server.ServerResponse;

import app.tabs.TabItemView;

import app.analytics.AnalyticsHolder;
import app.analytics.ModuleVersionLookup;
import app.analytics.ModuleVersions;

import app.callback.LifecycleCallback;

import app.encoder.EncodeCallback;
import app.encoder.EncoderInfo;

import app.consent.ConsentListener;
import app.consent.EntryIterator;

import app.delegate2.Checks;
import app.delegate2.Delegate;
import app.delegate2.DelegateDefaults;
import app.delegate2.DexLoader;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.view.View;

import androidx.camera.video.internal.encoder.EncodeException;

import com.google.android.gms.internal.measurement.K2_2;
import com.google.android.gms.internal.measurement.M2_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.T3_2;
import com.google.android.gms.internal.measurement.X3_2;
import com.google.android.gms.internal.measurement.Z3;
import com.google.android.material.tabs.TabLayout;
import com.nimbusds.srp6.h_2;

import app.config.flags.ErrorHandler;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.math.IntAdder;

import app.loader.ClassLoaderInstaller;

import app.classloading.ClassLoaderUtil;

import app.rx.adapter.MultiPurposeHelper;

import app.factory.Factory;

import app.anim.Interpolation;
import app.context.ContextSource;
import app.dexpath.PathFieldFactory;
import app.digest.DigestHasher;
import app.events.EventSink;
import app.function.Closeable2;
import app.loading.LoadedValue;
import app.reflect.Reflection;
import app.split.SplitInstaller;
import app.task.TaskInfo;

/**
 * Shared implementation of several small interfaces; {@code mode} selects the behaviour where
 * one method serves more than one purpose.
 */
public class MixedHelper implements ResourceProvider, IncomingRequest, ResourceListener, TransportListener, ServerResponse, ModuleVersionLookup, Closeable2, LifecycleCallback, SplitInstaller, EncodeCallback, EntryIterator, ConsentListener, DexLoader, EventSink, h_2, ErrorHandler {
    /**
     * Not set in this class; PerfLogger fills it with a mode-0 helper while holding the
     * MixedHelper class lock.
     */
    public static MixedHelper instance;
    /**
     * create() uses 7, get() uses 22, 27 and 28, toString() uses 26; any other value takes each
     * method's default branch.
     */
    public final int mode;

    public MixedHelper(int i) {
        this.mode = i;
    }

    /**
     * Calls addAssetPath on the manager through reflection with the file's path, logs the returned
     * int under the SplitCompat tag and returns it; unboxing makes a null result throw
     * NullPointerException.
     */
    public static final int addSplitAssetPath(AssetManager manager, File file) {
        int intValue = (Integer) Reflection.invoke(manager, "addAssetPath", Integer.class, String.class, file.getPath());
        IntAdder.logValue(intValue, "addAssetPath completed with ", "SplitCompat");
        return intValue;
    }

    public static RectF computeTabRect(TabLayout tabLayout, View view) {
        // A null view gives an empty RectF at the origin rather than throwing.
        if (view == null) {
            return new RectF();
        }
        // Only a TabItemView under an indicator that is not full width gets a rectangle sized to
        // its content and centred on the view; every other view uses its own bounds.
        if (!tabLayout.tabIndicatorFullWidth && (view instanceof TabItemView)) {
            TabItemView tabView = (TabItemView) view;
            int contentWidth = tabView.getContentWidth();
            int contentHeight = tabView.getContentHeight();
            int left = tabView.getLeft();
            int right = tabView.getRight();
            int top = tabView.getTop();
            int bottom = tabView.getBottom();
            // Content narrower than 24 dp is widened to 24 dp, so this rectangle is never narrower
            // than that.
            int minWidth = (int) DisplayUnits.dpToPx(tabView.getContext(), 24);
            if (contentWidth < minWidth) {
                contentWidth = minWidth;
            }
            // Centre and half-sizes use integer division before the float conversion: left 100,
            // right 301 and content width 50 give centre 200 and edges 175 to 225.
            return new RectF(((left + right) / 2) - (contentWidth / 2), ((top + bottom) / 2) - (contentHeight / 2), ((right + left) / 2) + (contentWidth / 2), ((bottom + top) / 2) + (contentHeight / 2));
        }
        return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    @Override
    public Object create() {
        // Mode 7 yields a new cached thread pool built with EventStore.threadFactory and the
        // grpc-okhttp-%d pattern; any other mode yields a fresh DigestHasher over SHA-256.
        switch (this.mode) {
            case 7:
                return Executors.newCachedThreadPool(EventStore.threadFactory("grpc-okhttp-%d"));
            default:
                try {
                    return new DigestHasher(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    // Java SE platforms must provide SHA-256, so this unchecked wrap serves mainly
                    // to satisfy the checked signature.
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public void accept(Object obj) {
        // Any argument that is not a Throwable throws ClassCastException here; a Throwable reaches
        // AnalyticsHolder.onError wrapped in OnErrorNotImplementedException.
        Throwable th = (Throwable) obj;
        AnalyticsHolder.onError(new OnErrorNotImplementedException(th));
    }

    @Override
    public Object[] makePathElements(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        // Invokes makePathElements on obj reflectively, passing both lists as List arguments, and
        // casts the result to Object[].
        return (Object[]) Reflection.invokeTwoArgs(obj, "makePathElements", List.class, arrayList, null, List.class, arrayList2);
    }

    @Override
    public void start() {
    }

    @Override
    public void cancelLoad() {
    }

    @Override
    public void onEncodeError(EncodeException encodeException) {
    }

    @Override
    public String getName() {
        return null;
    }

    /**
     * The argument must be an ExecutorService, such as the mode-7 pool from create(); shutdown
     * stops new tasks while already queued ones still run.
     */
    @Override
    public void close(Object obj) {
        ((ExecutorService) ((Executor) obj)).shutdown();
    }

    @Override
    public void onTaskInfo(TaskInfo taskInfo) {
    }

    @Override
    public long currentStart() {
        // next() in this class returns false, so there is never a current entry and both bounds
        // throw NoSuchElementException.
        throw new NoSuchElementException();
    }

    @Override
    public Object get() {
        // Mode 22 builds a Delegate over DelegateDefaults.DEFAULT after a null check; modes 27, 28
        // and the default each call get() on one static field, leave its result unused, and return
        // a() from another.
        switch (this.mode) {
            case 22: {
                ContextSource source = DelegateDefaults.DEFAULT;
                Checks.checkNotNull(source);
                return new Delegate(source);
            }
            case 27:
                K2_2.c.get();
                return M2_2.a.a();
            case 28:
                R3_2.c.get();
                return T3_2.i.a();
            default:
                X3_2.c.get();
                return Z3.a.a();
        }
    }

    @Override
    public int getRemoteVersion(Context context, String str, boolean force) {
        return ModuleVersions.remoteVersion(context, str, force);
    }

    @Override
    public void stop() {
    }

    @Override
    public void onEvent(int i, Serializable serializable) {
    }

    // Computes the value once; later calls return early.
    @Override
    public void load() throws IOException {
        // outerLock makes whole loads run one at a time, so compute() runs once unless it fails;
        // stateLock is held only around the flag check and the write, never during compute().
        synchronized (LoadedValue.outerLock) {
            Object stateLock = LoadedValue.stateLock;
            synchronized (stateLock) {
                if (LoadedValue.loaded) {
                    return;
                }
            }
            // If compute() throws, loaded stays false and the next call computes again.
            long computed = LoadedValue.compute();
            synchronized (stateLock) {
                // Value and flag are written together under stateLock, so once loaded is true the
                // value is already set.
                LoadedValue.value = computed;
                LoadedValue.loaded = true;
            }
        }
    }

    @Override
    public void setExtractorDataSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        // obj must be an AssetFileDescriptor; its start offset and length select the asset's byte
        // range within the shared file descriptor.
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public boolean loadDex(ClassLoader baseClassLoader, File file, File file2, boolean enabled) {
        // Passes the loader and both files to ClassLoaderInstaller together with a mode-20
        // PathFieldFactory, the field name path and a mode-21 Factory.
        return ClassLoaderInstaller.install(baseClassLoader, file, file2, enabled, new PathFieldFactory(20), "path", new Factory(21));
    }

    @Override
    public boolean next() {
        return false;
    }

    @Override
    public long currentEnd() {
        throw new NoSuchElementException();
    }

    @Override
    public void release() {
    }

    @Override
    public void addNativeLibraries(ClassLoader classLoader, HashSet hashSet) {
        // Hands the set of native library directories to ClassLoaderUtil along with a mode-21
        // MultiPurposeHelper.
        ClassLoaderUtil.addNativeDirs(classLoader, hashSet, new MultiPurposeHelper(21));
    }

    @Override
    public void onEncoderInfo(EncoderInfo encoderInfo) {
    }

    @Override
    public int getLocalVersion(Context context, String str) {
        return ModuleVersions.localVersion(context, str);
    }

    @Override
    public void setRetrieverDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public String toString() {
        // Mode 26 returns a fixed expression string; other modes fall back to Object.toString().
        switch (this.mode) {
            case 26:
                return "H(s | H(I | \":\" | P))";
            default:
                return super.toString();
        }
    }

    @Override
    public void onMessage(long time, String str) {
    }

    public void interpolateTabBounds(TabLayout tabLayout, View view, View view2, float fraction, Drawable drawable) {
        // Both rectangles come from computeTabRect, so a null view contributes an empty rectangle
        // whose edges are 0.
        RectF computeTabRect = computeTabRect(tabLayout, view);
        RectF computeTabRect2 = computeTabRect(tabLayout, view2);
        // Only the left and right edges are interpolated, after truncating each float edge to int;
        // top and bottom keep the drawable's current bounds.
        drawable.setBounds(Interpolation.lerp(fraction, (int) computeTabRect.left, (int) computeTabRect2.left), drawable.getBounds().top, Interpolation.lerp(fraction, (int) computeTabRect.right, (int) computeTabRect2.right), drawable.getBounds().bottom);
    }
}
