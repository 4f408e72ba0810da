/*
 * Stores up to four objects and a kind; run casts the objects back to the types that kind expects
 * and performs one action. The branches cover several jobs: forwarding a status, a progress value
 * and a third value to a callee, a locked remove-and-shutdown step, and loader calls that report
 * IllegalStateException under a per-case label. Others complete a Firebase Storage request through
 * a TaskCompletionSource, make measurement service calls that hand further runnables to x0, open a
 * non-blocking socket connect, run a menu action or write WorkManager progress. Kind 7 builds a
 * kind 11 instance, so the slot layout of those two cases must agree.
 */
package app.transport;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.work.WorkInfo$State;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.internal.ads.Ak;
import com.google.android.gms.internal.ads.Eb_2;
import com.google.android.gms.internal.ads.Ek;
import com.google.android.gms.internal.ads.Jb_2;
import com.google.android.gms.internal.ads.Pa_2;
import com.google.android.gms.internal.ads.R8_2;
import com.google.android.gms.internal.ads.Sj;
import com.google.android.gms.internal.ads.q5;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.storage.StorageException;

import io.grpc.internal.ClientStreamListener$RpcProgress;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.AbstractSelector;
import java.util.ArrayDeque;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

/**
 * Runs one of several deferred actions, chosen by {@code kind}.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch of run; 0 to 18 each have a case, and any other value falls to the
     * default case.
     */
    public final int kind;
    /**
     * The four slots hold whatever the branch for kind casts them to; for example, kind 11 reads
     * first as the service, second as the event, third as a string and fourth as the receiver.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Rotated argument order: the first three arguments fill second, third and fourth, the fourth
     * fills first, and kind is taken as given.
     */
    public TaskRunnable(Object second, Object third, Object fourth, Object first, int kind, boolean marker) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
    }

    /**
     * Builds the kind 6 task: token goes to first, reference to second and source to third. fourth
     * gets a P8.d_2 made from the app's context and the second provider's value.
     */
    public TaskRunnable(com.google.firebase.storage.g_2 reference, String token, TaskCompletionSource source) {
        this.kind = 6;
        I5.r_2.i(reference);
        this.second = reference;
        this.first = token;
        this.third = source;
        Object sharedDefault = P8.d_2.d;
        com.google.firebase.storage.d_2 storage = reference.c;
        j7.g_2 firebaseApp = storage.a_4;
        firebaseApp.a();
        k8.b_2 primaryProvider = storage.b;
        // A value from the first provider ends construction with ClassCastException, so
        // construction completes only when that provider is absent or yields null.
        if (primaryProvider != null && primaryProvider.get() != null) {
            throw new ClassCastException();
        }
        k8.b_2 secondaryProvider = storage.c;
        // A missing second provider passes null into P8.d_2.
        t7.a providedValue = secondaryProvider != null ? (t7.a) secondaryProvider.get() : null;
        Context context = firebaseApp.a_4;
        this.fourth = new P8.d_2(context, providedValue);
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Hb.c_2) this.first).b((Gb.h0_2) this.second, (ClientStreamListener$RpcProgress) this.third, (Gb.Z_2) this.fourth);
                return;
            case 1: {
                // Same forwarding as kind 0, but the target is the Hb.r_2 held in the holder's c
                // field.
                Hb.J_2 holder = (Hb.J_2) this.first;
                ((Hb.r_2) holder.c).h((Gb.h0_2) this.second, (ClientStreamListener$RpcProgress) this.third, (Gb.Z_2) this.fourth);
                return;
            }
            case 2: {
                Hb.u0_2 stream = (Hb.u0_2) this.first;
                // B is set before forwarding, so it already reads true while w.h runs.
                stream.B = true;
                stream.w.h((Gb.h0_2) this.second, (ClientStreamListener$RpcProgress) this.third, (Gb.Z_2) this.fourth);
                return;
            }
            case 3: {
                Hb.O1_2 holder = (Hb.O1_2) this.first;
                // Under the holder's lock, third gets fourth only while second.b is 0; otherwise
                // nothing changes and third stays in holder.a.
                synchronized (holder) {
                    if (((Hb.M1_2) this.second).b == 0) {
                        try {
                            ((Hb.N1_2) this.third).f(this.fourth);
                        } finally {
                            // The finally removes third even if f throws; when that empties
                            // holder.a, holder.c is shut down and cleared, so the last removal
                            // releases it.
                            holder.a.remove((Hb.N1_2) this.third);
                            if (holder.a.isEmpty()) {
                                holder.c.shutdown();
                                holder.c = null;
                            }
                        }
                    }
                }
                return;
            }
            case 4: {
                Activity activity = (Activity) this.second;
                String adUnitId = (String) this.third;
                Z4.e_2 request = (Z4.e_2) this.fourth;
                A9.b_2 callback = (A9.b_2) this.first;
                // Kinds 4, 5, 14, 18 and the default share one pattern. Each builds a loader from
                // the context, id and request.a, starts it, and reports an IllegalStateException
                // under a per-case label instead of letting it escape.
                try {
                    f5.x0_2 requestData = request.a;
                    new q5(activity, adUnitId, requestData, 3, callback).d();
                    return;
                } catch (IllegalStateException e) {
                    Pa_2.c(activity).a("AppOpenAd.load", e);
                    return;
                }
            }
            case 5: {
                Context context = (Context) this.second;
                String adUnitId = (String) this.third;
                Z4.e_2 request = (Z4.e_2) this.fourth;
                Ak callback = (Ak) this.first;
                try {
                    f5.x0_2 requestData = request.a;
                    new q5(context, adUnitId, requestData, 1, callback).d();
                    return;
                } catch (IllegalStateException e) {
                    Pa_2.c(context).a("AppOpenAd.load", e);
                    return;
                }
            }
            case 6: {
                com.google.firebase.storage.g_2 reference = (com.google.firebase.storage.g_2) this.second;
                reference.c.getClass();
                Uri uri = reference.b;
                N9.p_2 requestUri = new N9.p_2(uri);
                com.google.firebase.storage.d_2 storage = reference.c;
                j7.g_2 firebaseApp = storage.a_4;
                String token = (String) this.first;
                // The request combines the reference's URI, the storage's app and the token from
                // the constructor, and it runs through the P8.d_2 made at construction.
                R8.c_2 request = new R8.b_2(requestUri, firebaseApp, token);
                ((P8.d_2) this.fourth).a(request, true);
                boolean succeeded = request.f();
                TaskCompletionSource source = (TaskCompletionSource) this.third;
                Object result = null;
                // Parsing runs only when f() reports success; a JSONException there fails the
                // source with code 0 and skips the normal completion below.
                if (succeeded) {
                    try {
                        result = com.google.firebase.storage.f_2.a(storage, request.d());
                    } catch (JSONException e) {
                        Log.e("ListTask", "Unable to parse response body. " + request.f, e);
                        source.setException(StorageException.b(0, e));
                        return;
                    }
                }
                // Without a source, the outcome is dropped.
                if (source != null) {
                    IOException error = request.a;
                    // Success needs both f() and a null request.a; for example, f() true with an
                    // IOException in request.a still fails the source, with request.e as the code.
                    if (request.f() && error == null) {
                        source.setResult(result);
                    } else {
                        source.setException(StorageException.b(request.e, error));
                    }
                }
                return;
            }
            case 7: {
                app.config.flags.K0_2 service = com.google.android.gms.internal.play_billing.Q0.g(((AppMeasurementDynamiteService) this.first).b);
                B3.g_2 utils = service.n0();
                int availability = F5.d_2.b.c(((f6.d0_2) utils.c).b, 12451000);
                com.google.android.gms.internal.measurement.Q_2 receiver = (com.google.android.gms.internal.measurement.Q_2) this.second;
                // Any nonzero availability answers the receiver at once with an empty byte array
                // instead of bundling.
                if (availability != 0) {
                    service.I1().n.g("Not bundling data. Service unavailable or out of date");
                    service.n0().N0(receiver, new byte[0]);
                } else {
                    zzbf event = (zzbf) this.third;
                    String text = (String) this.fourth;
                    // The five-argument constructor places service in first, event in second, text
                    // in third and receiver in fourth, which matches what case 11 reads.
                    service.x0(new TaskRunnable(service, event, text, receiver, 11));
                }
                return;
            }
            case 8: {
                app.config.flags.K0_2 service = com.google.android.gms.internal.play_billing.Q0.g((f6.d0_2) ((f6.t0_2) this.first).c);
                zzo config = service.H0(false);
                AtomicReference reference = (AtomicReference) this.second;
                // Passes to x0 a ServiceTaskRunnable of kind 4 that carries reference, both
                // strings and the config from H0(false).
                service.x0(new ServiceTaskRunnable(service, reference, (String) this.third, (String) this.fourth, config, 4));
                return;
            }
            case 9: {
                app.config.flags.K0_2 service = com.google.android.gms.internal.play_billing.Q0.g(((AppMeasurementDynamiteService) this.first).b);
                zzo config = service.H0(false);
                String secondText = (String) this.fourth;
                com.google.android.gms.internal.measurement.Q_2 receiver = (com.google.android.gms.internal.measurement.Q_2) this.second;
                String firstText = (String) this.third;
                // Same as kind 8, but built as kind 5 from the two strings, the config and the
                // receiver.
                service.x0(new ServiceTaskRunnable(service, firstText, secondText, config, receiver, 5));
                return;
            }
            case 10: {
                AtomicReference reference = (AtomicReference) this.second;
                // Holding the reference's monitor lets the finally call notify, which wakes one
                // thread waiting on that object whether or not a value was set.
                synchronized (reference) {
                    try {
                        try {
                            app.config.flags.K0_2 service = (app.config.flags.K0_2) this.first;
                            app.config.flags.C_2 client = service.i;
                            // With no client, or on RemoteException, the reference keeps its
                            // earlier value and only a log entry is written.
                            if (client == null) {
                                service.I1().k.g("Failed to get trigger URIs; not connected to service");
                            } else {
                                reference.set(client.z((Bundle) this.fourth, (zzo) this.third));
                                ((app.config.flags.K0_2) this.first).G0();
                            }
                        } catch (RemoteException e) {
                            ((app.config.flags.K0_2) this.first).I1().k.e(e, "Failed to get trigger URIs; remote exception");
                        }
                    } finally {
                        reference.notify();
                    }
                }
                return;
            }
            case 11: {
                com.google.android.gms.internal.measurement.Q_2 receiver = (com.google.android.gms.internal.measurement.Q_2) this.fourth;
                app.config.flags.K0_2 service = (app.config.flags.K0_2) this.first;
                byte[] bundled = null;
                try {
                    try {
                        app.config.flags.C_2 client = service.i;
                        if (client == null) {
                            service.I1().k.g("Discarding data. Failed to send event to service to bundle");
                        } else {
                            bundled = client.w3((zzbf) this.second, (String) this.third);
                            service.G0();
                        }
                    } catch (RemoteException e) {
                        service.I1().k.e(e, "Failed to send event to the service to bundle");
                    }
                } catch (Throwable th) {
                    service.n0().N0(receiver, bundled);
                    throw th;
                }
                // The receiver is always answered, with null when nothing was bundled.
                service.n0().N0(receiver, bundled);
                return;
            }
            case 12: {
                Z5.d_2 holder = (Z5.d_2) this.first;
                f6.l1_2 events = ((com.google.android.gms.measurement.internal.b_2) holder.c).b0();
                com.google.android.gms.measurement.internal.b_2 measurement = (com.google.android.gms.measurement.internal.b_2) holder.c;
                measurement.j().getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // The event is built from the name in third and the bundle in fourth, tagged with
                // the string auto and the current wall-clock time, and then passed with second to
                // measurement.r.
                zzbf event = events.B0((String) this.third, (Bundle) this.fourth, "auto", currentTimeMillis, false);
                I5.r_2.i(event);
                measurement.r(event, (String) this.second);
                return;
            }
            case 13: {
                h9.g_2 connectTask = (h9.g_2) this.second;
                // A task cancelled before this runs never opens a channel.
                if (connectTask.isCancelled()) {
                    return;
                }
                connectTask.k = (i9.b_2) this.third;
                SelectionKey key = null;
                SocketChannel socketChannel = null;
                try {
                    socketChannel = SocketChannel.open();
                    connectTask.j = socketChannel;
                    // Non-blocking mode is required before register, and connect then returns at
                    // once, so the connection finishes later through the selector.
                    socketChannel.configureBlocking(false);
                    // 8 is SelectionKey.OP_CONNECT
                    key = socketChannel.register((AbstractSelector) ((com.koushikdutta.async.a) this.first).a.d, 8);
                    // The key carries the task, so the task can be recovered from the key once the
                    // connect event fires.
                    key.attach(connectTask);
                    socketChannel.connect((InetSocketAddress) this.fourth);
                    return;
                } catch (IOException e) {
                    // On failure, the key is cancelled only if registration got that far, the
                    // channel goes to V8.l_2.d, and the error is reported through connectTask.l
                    // with null.
                    if (key != null) {
                        key.cancel();
                    }
                    V8.l_2.d(socketChannel);
                    connectTask.l(e, null);
                }
                return;
            }
            case 14: {
                Context context = (Context) this.second;
                String adUnitId = (String) this.third;
                Z4.e_2 request = (Z4.e_2) this.fourth;
                b5.a callback = (b5.a) this.first;
                try {
                    new R8_2(context, adUnitId).c(request.a, callback);
                    return;
                } catch (IllegalStateException e) {
                    Pa_2.c(context).a("InterstitialAd.load", e);
                    return;
                }
            }
            case 15: {
                n.e_2 menuState = (n.e_2) this.second;
                // With a menu state present, owner.c.B is true only while menuState.b.c(false)
                // runs.
                if (menuState != null) {
                    f3.k menuOwner = (f3.k) this.first;
                    ((n.f_2) menuOwner.c).B = true;
                    menuState.b.c(false);
                    ((n.f_2) menuOwner.c).B = false;
                }
                n.n_2 item = (n.n_2) this.third;
                // Only an enabled item that has a submenu reaches q on fourth.
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((n.l_2) this.fourth).q(item, null, 4);
                    return;
                }
                return;
            }
            case 16: {
                com.google.android.gms.ads.nonagon.signalgeneration.a generator = (com.google.android.gms.ads.nonagon.signalgeneration.a) this.second;
                Sj signals = (Sj) this.third;
                // fourth is handled with the label to before first is handled with of.
                generator.c(signals, (ArrayDeque) this.fourth, "to");
                generator.c(signals, (ArrayDeque) this.first, "of");
                return;
            }
            case 17: {
                androidx.work.impl.utils.futures.b_2 future = (androidx.work.impl.utils.futures.b_2) this.fourth;
                UUID id = (UUID) this.second;
                String workSpecId = id.toString();
                h3.m_2 logger = h3.m_2.d();
                String tag = r3.q_2.c;
                h3.d_2 data = (h3.d_2) this.third;
                logger.a(tag, "Updating progress for " + id + " (" + data + ")");
                r3.q_2 updater = (r3.q_2) this.first;
                WorkDatabase database = updater.a;
                // Reading the spec and writing progress share one outer transaction, and the
                // insert opens its own nested one on the progress DAO's database.
                database.beginTransaction();
                try {
                    q3.o_2 workSpec = database.h().p(workSpecId);
                    // A missing spec throws into the catch below, which fails the future and ends
                    // the transaction without marking it successful.
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Only a RUNNING spec gets a progress row; for any other state nothing is
                    // written, yet the future still completes with null and the transaction is
                    // marked successful.
                    if (workSpec.b == WorkInfo$State.RUNNING) {
                        q3.l_2 progress = new q3.l_2(workSpecId, data);
                        q3.m_2 progressDao = database.g();
                        androidx.room.p_2 progressDatabase = (WorkDatabase_Impl) progressDao.b;
                        progressDatabase.assertNotSuspendingTransaction();
                        progressDatabase.beginTransaction();
                        try {
                            ((N9.n_2) progressDao.c).insert(progress);
                            progressDatabase.setTransactionSuccessful();
                        } finally {
                            progressDatabase.endTransaction();
                        }
                    } else {
                        h3.m_2.d().g(tag, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.");
                    }
                    future.k(null);
                    database.setTransactionSuccessful();
                } catch (Throwable th) {
                    h3.m_2.d().c(r3.q_2.c, "Error updating Worker progress", th);
                    future.l(th);
                } finally {
                    database.endTransaction();
                }
                return;
            }
            case 18: {
                Context context = (Context) this.second;
                String adUnitId = (String) this.third;
                Z4.e_2 request = (Z4.e_2) this.fourth;
                b5.a callback = (b5.a) this.first;
                try {
                    new Eb_2(context, adUnitId).c(request.a, callback);
                    return;
                } catch (IllegalStateException e) {
                    Pa_2.c(context).a("RewardedAd.load", e);
                    return;
                }
            }
            default: {
                Context context = (Context) this.second;
                String adUnitId = (String) this.third;
                Z4.e_2 request = (Z4.e_2) this.fourth;
                Ek callback = (Ek) this.first;
                try {
                    new Jb_2(context, adUnitId).b(request.a, callback);
                    return;
                } catch (IllegalStateException e) {
                    Pa_2.c(context).a("RewardedInterstitialAd.load", e);
                    return;
                }
            }
        }
    }
}
