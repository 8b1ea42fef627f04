/*
 * Routes many unrelated callback interfaces through one class: each instance pairs a target object
 * with an integer kind, and each switching method casts target to the type that kind expects and
 * runs the matching branch. Branches cover media listener notifications, subtitle cue encoding,
 * track and codec matching, event-store transactions, a gzip-compressed JSON POST,
 * platform-channel handlers that reply with a list holding null or a wrapped error, multi-factor
 * sign-in, map snapshots and renderer setup, reflective construction and IME content commits.
 * Several methods ignore kind and always treat target as one fixed type. A kind that does not fit
 * the method called or the runtime type of target surfaces as a ClassCastException.
 */
package app.channel;

import android.app.Notification;
import android.content.ClipData;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.media.session.ContentCompat;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;

import authinternal.FactorInfo;
import authinternal.ResolverImpl;
import authinternal.ResultContinuation;
import authinternal.SessionData;

import authmodel.AuthResultCallback;
import authmodel.MfaAssertion;
import authmodel.MfaResolver;
import authmodel.PhoneAssertion;
import authmodel.PhoneCredential;
import authmodel.TotpAssertion;

import binarymessenger.MessageHandler;
import binarymessenger.ReplyHandler;

import cct.HttpRequest;
import cct.HttpResponse;
import cct.TransportBackend;

import cctmodel.ServerResponse;

import channels.Reply;

import collect.FrozenList;
import collect.FrozenListBuilder;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean;
import com.transistorsoft.locationmanager.util.BackgroundTaskManager;
import com.transistorsoft.locationmanager.util.BackgroundTaskWorker;

import completion.FutureListener;

import concurrent.PendingResult;

import cueencoding.CueSerializer;


import drm.DrmEventDispatcher;

import encoders.EncodeFailure;

import errors.ErrorMapper;

import extractor.StreamInfo;
import extractor.TimestampScaler;

import firebase.AppInstance;

import firebaseauth.CompletionForwarder;
import firebaseauth.ErrorForwarder;
import firebaseauth.MultiFactorApi;
import firebaseauth.MultiFactorHandler;
import firebaseauth.PhoneCredentialArgs;
import firebaseauth.ResultForwarder;

import handlers.IndexedCallback;

import holders.ValueHolder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import keyevent.KeyEventResponder;

import locationlog.LocationLogger;

import logging.Logging;

import maps.ChannelException;
import maps.InitializerApi;
import maps.InitializerHandler;
import maps.RendererChoice;
import maps.SnapshotResult;

import media.AudioSettings;
import media.DeviceDetails;
import media.MediaInfo;
import media.PlayerListener;
import media.StreamFormat;
import media.TimedMetadata;
import media.TrackGroupInfo;
import media.TrackSummary;
import media.VideoDimensions;

import mediacodec.CodecInfo;
import mediacodec.CodecScorer;
import mediacodec.CodecUtil;

import mediautil.ListenerEvent;
import mediautil.MathUtil;
import mediautil.ValueConsumer;

import metrics.MetricsSnapshot;

import org.json.JSONException;
import org.json.JSONObject;

import pigeon.ChannelError;
import pigeon.ResultSource;
import pigeon.VoidResult;

import pigeonerrors.ErrorLists;

import player.PlaybackSnapshot;
import player.PlayerCallback;
import player.PlayerHolder;
import player.StateHolder;

import reflect.ReflectionHelper;

import runtime.TransportTarget;

import scheduling.EventMetadata;
import scheduling.EventStore;
import scheduling.StoreFunction;
import scheduling.StoreOperation;

import storecallbacks.CursorHandler;

import storeops.StoreQuery;

import subtitle.CueSampleWriter;
import subtitle.EncodedSample;
import subtitle.TimedCues;

import synchronization.CriticalSection;

import text.CueGroupInfo;

import time.TimeSource;

import trackselection.SelectionParameters;
import trackselection.TrackInfo;
import trackselection.TrackInfoFactory;

import uploader.UploadScheduler;
import uploader.WorkInitializer;
import uploader.WorkScheduler;

import vdr.VdrVersionChecker;

import viewcompat.ContentReceiverCompat;
import viewcompat.PayloadBuilder;

import webview.ApiHost;
import webview.ChannelHandler;
import webview.Destroyable;
import webview.FactoryBundle;
import webview.InstanceRegistry;
import webview.PromptReply;
import webview.RegistryOwner;

import webviewapi.RegistryHolder;

import webviewfactory.ChannelFactory;

import work.Completer;
import work.CompleterResolver;

/**
 * Shared callback implementation; {@code kind} selects which behaviour each method performs.
 */
public final class TaskDispatcher implements
        ValueConsumer,
        ListenerEvent,
        CodecScorer,
        TrackInfoFactory,
        TimestampScaler,
        CriticalSection,
        StoreFunction,
        ObjectConstructor,
        FutureListener,
        com.huawei.location.lite.common.util.filedownload.e_2,
        BackgroundTaskManager.Callback,
        CompleterResolver,
        MessageHandler,
        ReplyHandler, GoogleMap.SnapshotReadyCallback, ResultSource, PromptReply {

    /**
     * Selects the branch in every switching method, and the same number means different things in
     * different methods: 16 in onResult passes null to an IndexedCallback, while 16 in accept
     * encodes subtitle cues.
     */
    public final int kind;
    /**
     * Receiver or data for the chosen branch; its runtime type depends on kind and on the method
     * called, and in some branches it is itself a TaskDispatcher whose own target is read in turn.
     */
    public final Object target;

    /**
     * Stores both values as given; nothing ties kind to the type of target at this point, so a
     * mismatch appears only when a method runs.
     */
    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 5 reports a key event result, kinds 12, 14, 17, 23 and 26 only touch target, kinds 16,
     * 19, 21 and 25 pass null to a callback, and any unlisted kind answers a JavaScript prompt.
     */
    @Override
    public void onResult(Object obj) {
        switch (this.kind) {
            case 5:
                // Starts false so that both a null reply and an unreadable JSON body report the
                // key event as not handled; target here is a TaskDispatcher whose own target is
                // the responder.
                boolean handled = false;
                if (obj != null) {
                    try {
                        // getBoolean throws JSONException when the key is missing or not a
                        // boolean; the exception is logged and handled keeps its false value.
                        handled = ((JSONObject)obj).getBoolean("handled");
                    } catch (JSONException exception) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: " + exception);
                    }
                }
                ((KeyEventResponder)((TaskDispatcher)this.target).target).onKeyEventHandled(handled);
                break;
            // getClass() only forces a NullPointerException when target is null; the incoming
            // value is ignored, and kinds 14, 17, 23 and 26 do the same.
            case 12:
                ((com.google.gson.internal.e_2)this.target).getClass();
                break;
            case 14:
                ((com.google.gson.internal.e_2)this.target).getClass();
                break;
            // Kinds 16, 19 and 25 discard the incoming value and call the IndexedCallback with
            // null; kind 21 does the same with a PlayerCallback.
            case 16:
                ((IndexedCallback)this.target).handle(null);
                break;
            case 17:
                ((com.google.gson.internal.e_2)this.target).getClass();
                break;
            case 19:
                ((IndexedCallback)this.target).handle(null);
                break;
            case 21:
                ((PlayerCallback)this.target).handle(null);
                break;
            case 23:
                ((com.google.gson.internal.e_2)this.target).getClass();
                break;
            case 25:
                ((IndexedCallback)this.target).handle(null);
                break;
            case 26:
                ((com.google.gson.internal.e_2)this.target).getClass();
                break;
            // Any unlisted kind treats target as a JsPromptResult: a non-null string confirms the
            // prompt with that text, and null cancels it.
            default:
                JsPromptResult result = (JsPromptResult)this.target;
                String s = (String)obj;
                if (s != null) {
                    result.confirm(s);
                    break;
                } else {
                    result.cancel();
                    break;
                }
        }
    }

    /**
     * Kind 11 reports the stored exception to the dispatcher passed in, kind 16 encodes cues and
     * may write them, and any other kind collects the raw cue group into a list builder.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 11:
                ((DrmEventDispatcher)obj).onError((Exception)this.target);
                return;
            case 16:
                CueSampleWriter writer = (CueSampleWriter)this.target;
                TimedCues timedCues = (TimedCues)obj;
                writer.getClass();
                // The sample keeps the cue group's own start time, while its duration is carried
                // inside the encoded bytes.
                long startTime = timedCues.startTimeUs;
                // Only a null check on the encoder; the bytes come from the static CueSerializer,
                // not from an encoder method.
                writer.cueEncoder.getClass();
                byte[] encoded = CueSerializer.serialize(timedCues.cues, timedCues.durationUs);
                EncodedSample sample = new EncodedSample(startTime, encoded);
                // Every encoded sample is kept in writer.samples, even one that the check below
                // does not write right away.
                writer.samples.add(sample);
                // Samples that start before the output start are stored but not written; e.g. with
                // outputStartTimeUs at 5000, cues starting at 4000 are only stored, while cues
                // starting at 5000 are written.
                long outputStart = writer.outputStartTimeUs;
                // 0x8000000000000001L marks an unset start time
                if(outputStart == 0x8000000000000001L || timedCues.startTimeUs >= outputStart) {
                    writer.writeSample(sample);
                }
                return;
            // Any other kind appends the cue group to the target builder unchanged, with no
            // encoding.
            default:
                ((FrozenListBuilder)this.target).add(((TimedCues)obj));
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Both branches run inside this try so that any checked exception, such as an IOException
        // from the connection, is rethrown unchanged through sneakyThrow.
        try {
            switch (this.kind) {
                // Sends one POST whose JSON body is gzip-compressed, and maps the outcome to an
                // HttpResponse built from status code, redirect URL and wait time.
                case 19: {
                    TransportBackend backend = (TransportBackend)this.target;
                    HttpRequest request = (HttpRequest)obj;
                    backend.getClass();
                    URL url = request.url;
                    String tag = Logging.tagFor("CctTransportBackend");
                    if (Log.isLoggable(tag, Log.INFO)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection connection = (HttpURLConnection)request.url.openConnection();
                    // The connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // the backend's readTimeout.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed by the connection; the 301, 302 and 307 handling
                    // below returns the Location URL inside the response instead.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    // This header announces the gzip body written below, so it must stay in step
                    // with the GZIPOutputStream wrapping.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // try-with-resources closes the GZIP stream before the raw stream, so the gzip
                    // trailer is written before the response code is read.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        backend.dataEncoder.encode(request.requestBody, new BufferedWriter(new OutputStreamWriter(stream)));
                    } catch (ConnectException | UnknownHostException exception) {
                        Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", exception);
                        return new HttpResponse(500, null, 0L);
                    } catch (EncodeFailure | IOException exception) {
                        Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", exception);
                        return new HttpResponse(400, null, 0L);
                    }
                    // Waits for the server's reply; an IOException here is not caught locally and
                    // leaves apply through the outer handler.
                    int responseCode = connection.getResponseCode();
                    String statusTag = Logging.tagFor("CctTransportBackend");
                    if (Log.isLoggable(statusTag, Log.INFO)) {
                        Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    }
                    Logging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
                    Logging.debug("CctTransportBackend", "Content-Encoding: %s",
                            connection.getHeaderField("Content-Encoding"));
                    // Only these three codes count as redirects, and their Location header becomes
                    // the response URL with a zero wait time.
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        return new HttpResponse(responseCode, new URL(location), 0L);
                    }
                    // Any other non-200 status, e.g. 404 or 503, returns at once with no body
                    // parsing and a zero wait time.
                    if (responseCode != 200) {
                        return new HttpResponse(responseCode, null, 0L);
                    }
                    // The body is unzipped only when the server labels it gzip; otherwise it is
                    // read as sent.
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        // Of the parsed server response only waitMillis is kept; everything else
                        // in it is dropped.
                        long waitMillis = ServerResponse.parse(new BufferedReader(new InputStreamReader(stream))).waitMillis;
                        return new HttpResponse(responseCode, null, waitMillis);
                    }
                }
                // Groups metadata rows by event id: column 0 holds the id, and columns 1 and 2
                // form one EventMetadata added to a set created the first time that id is seen.
                default: {
                    Map map = (Map)this.target;
                    Cursor cursor = (Cursor)obj;
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        // eventId is autoboxed to Long for both get and put, so repeated rows for
                        // one id reach the same set.
                        Set set = (Set)map.get(eventId);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(eventId, set);
                        }
                        set.add(new EventMetadata(cursor.getString(1), cursor.getString(2)));
                    }
                    // Results accumulate in the target map; this branch always returns null.
                    return null;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object compute() {
        switch (this.kind) {
            // The cut-off is now minus the configured clean-up age, e.g. a clock at 10,000,000 ms
            // and an age of 7,000,000 ms gives 3,000,000; StoreQuery kind 1 runs with it inside a
            // transaction and its Integer is returned.
            case 20: {
                EventStore store = (EventStore)this.target;
                long time = ((TimeSource)store.clock).now() - store.config.cleanUpAgeMillis;
                Integer devicePulseDelta = (Integer)store.inTransaction(new StoreQuery(store, 1, time));
                return Integer.valueOf(devicePulseDelta.intValue());
            }
            // Target here is the scheduler; its store runs StoreOperation kind 0 inside a
            // transaction and the result is discarded.
            case 21: {
                EventStore store = (EventStore)((WorkScheduler)this.target).store;
                store.getClass();
                store.inTransaction(new StoreOperation(store, 0));
                return null;
            }
            case 22: {
                EventStore store = (EventStore)this.target;
                store.getClass();
                ValueHolder holder = new ValueHolder(4);
                HashMap map = new HashMap<>();
                // The finally block always ends the transaction, so if withCursor throws,
                // setTransactionSuccessful is never reached and SQLite rolls the transaction back.
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                MetricsSnapshot snapshot;
                try {
                    // Reads log source, reason and dropped count for every row; the CursorHandler
                    // is given the store, the map and the holder, and the value withCursor returns
                    // is cast to MetricsSnapshot.
                    snapshot = (MetricsSnapshot)EventStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new CursorHandler(store, map, holder, 3));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return snapshot;
            }
            // Reads the transport targets in a transaction through IndexedCallback kind 7, then
            // calls schedule with 1 and false for each one; the scheduling happens outside that
            // transaction.
            default: {
                WorkInitializer initializer = (WorkInitializer)this.target;
                EventStore store = (EventStore)initializer.store;
                store.getClass();
                for (TransportTarget context : (Iterable<TransportTarget>)store.inTransaction(new IndexedCallback(7))) {
                    ((UploadScheduler)initializer.scheduler).schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Blocks the calling thread in get() until pendingResult completes, then reports success, or
     * an error coded "exception", to the channel callback.
     */
    @Override
    public void awaitAndNotify(PendingResult pendingResult) {
        VoidResult callback = (VoidResult)this.target;
        try {
            pendingResult.get();
            callback.success();
        }
        catch(ExecutionException executionException) {
            // Forwards the cause's message, or null when the execution exception carries no cause.
            Throwable cause = executionException.getCause();
            ChannelError error = new ChannelError("exception", (cause == null ? null : cause.getMessage()));
            callback.error(error);
        }
        catch(InterruptedException interruptedException) {
            ChannelError error = new ChannelError("exception", interruptedException.getMessage());
            callback.error(error);
            // Catching InterruptedException cleared the thread's interrupt flag; setting it again
            // lets later code on this thread still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Converts microseconds to a sample index and clamps it to [0, totalSamples - 1]; e.g. at
     * 44100 Hz, 1,500,000 us gives 1,500,000 * 44100 / 1,000,000 = 66150, which with 50000 total
     * samples becomes 49999.
     */
    @Override
    public long scaleTimestamp(long timeUs) {
        StreamInfo info = (StreamInfo)this.target;
        return MathUtil.constrainValue(timeUs * ((long)info.sampleRate) / 1000000L, 0L, ((long)info.totalSamples) - 1L);
    }

    /**
     * Returns 1 when the codec's MIME type equals the format's own or CodecUtil's alternative type
     * and isFormatSupported accepts the format, otherwise 0.
     */
    @Override
    public int matches(Object obj) {
        int matched = 1;
        StreamFormat format = (StreamFormat)this.target;
        CodecInfo codecInfo = (CodecInfo)obj;
        codecInfo.getClass();
        String id = format.sampleMimeType;
        String codecMimeType = codecInfo.mimeType;
        // The alternative type is looked up only when the primary types differ; equals(null) is
        // false, so a null alternative counts as no match.
        if(!codecMimeType.equals(id)) {
            String alternative = CodecUtil.alternativeMimeType(format);
            matched = codecMimeType.equals(alternative) ? 1 : 0;
        }
        if(matched == 0 || !codecInfo.isFormatSupported(format, false)) {
            return 0;
        }
        return 1;
    }

    @Override
    public void handleCall(Object obj, Reply reply) {
        // Stays null when no renderer choice arrives or its ordinal is unlisted, and is then
        // passed to MapsInitializer.initialize as null.
        MapsInitializer.Renderer renderer = null;
        switch (this.kind) {
            // Resolves a multi-factor sign-in: args are resolver id, optional phone credential
            // args and assertion id, and every outcome reaches reply through the ResultForwarder.
            case 6: {
                MultiFactorApi api = (MultiFactorApi)this.target;
                ArrayList replyList = new ArrayList();
                ArrayList args = (ArrayList)obj;
                String resolverId = (String)args.get(0);
                PhoneCredentialArgs credentialArgs = (PhoneCredentialArgs)args.get(1);
                String assertionId = (String)args.get(2);
                ResultForwarder forwarder = new ResultForwarder(replyList, reply, 4);
                ((MultiFactorHandler)api).getClass();
                // Resolvers and assertions come from static maps on MultiFactorHandler; an unknown
                // resolver id produces a "Resolver not found" error reply.
                MfaResolver resolver = (MfaResolver)MultiFactorHandler.resolvers.get(resolverId);
                if(resolver == null) {
                    forwarder.error(ErrorMapper.toError(new Exception("Resolver not found")));
                }
                else {
                    MfaAssertion assertion;
                    // Phone credential args take precedence; the stored assertion is used only
                    // when they are absent, and an unknown assertion id leaves null, which
                    // checkNotNull below rejects by throwing.
                    if(credentialArgs != null) {
                        PhoneCredential credential = PhoneCredential.of(credentialArgs.verificationId, credentialArgs.smsCode);
                        Preconditions.checkNotNull(credential);
                        assertion = new PhoneAssertion(credential);
                    }
                    else {
                        assertion = (MfaAssertion)MultiFactorHandler.assertions.get(assertionId);
                    }
                    ResolverImpl resolverImpl = (ResolverImpl)resolver;
                    FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(AppInstance.forName(resolverImpl.appName));
                    SessionData session = resolverImpl.session;
                    firebaseAuth.getClass();
                    Preconditions.checkNotNull(assertion);
                    FactorInfo factorInfo = resolverImpl.factorInfo;
                    Preconditions.checkNotNull(factorInfo);
                    Task task;
                    // Phone and TOTP assertions go through different zza overloads; any other
                    // assertion type throws IllegalArgumentException out of handleCall instead of
                    // sending a reply.
                    if(assertion instanceof PhoneAssertion) {
                        task = firebaseAuth.e.zza(firebaseAuth.a, session, (PhoneAssertion)assertion,
                                Preconditions.checkNotEmpty(factorInfo.uid), new AuthResultCallback(firebaseAuth));
                    }
                    else if(assertion instanceof TotpAssertion) {
                        task = firebaseAuth.e.zza(firebaseAuth.a, session, (TotpAssertion)assertion,
                                Preconditions.checkNotEmpty(factorInfo.uid), firebaseAuth.k, new AuthResultCallback(firebaseAuth));
                    }
                    else {
                        throw new IllegalArgumentException("multiFactorAssertion must be either PhoneMultiFactorAssertion or TotpMultiFactorAssertion.");
                    }
                    // The task is continued with ResultContinuation kind 1 and its completion
                    // forwarded to the reply; handleCall returns before the task finishes.
                    task.continueWithTask(new ResultContinuation(resolverImpl, 1)).addOnCompleteListener(new CompletionForwarder(forwarder, 16));
                }
                return;
            }
            // Sets up the map renderer once: a call after initialization, or while an earlier
            // request is still pending, gets a "Renderer already initialized" error.
            case 9: {
                InitializerApi api = (InitializerApi)this.target;
                ArrayList replyList = new ArrayList();
                RendererChoice choice = (RendererChoice)((ArrayList)obj).get(0);
                ErrorForwarder forwarder = new ErrorForwarder(replyList, reply, 7);
                InitializerHandler handler = (InitializerHandler)api;
                if(handler.initialized || InitializerHandler.pendingResult != null) {
                    forwarder.error(new ChannelException("Renderer already initialized", "Renderer initialization called multiple times", null));
                }
                else {
                    // The forwarder is stored before initialize is called, so a call arriving in
                    // the meantime sees it and is refused.
                    InitializerHandler.pendingResult = forwarder;
                    if(choice != null) {
                        // Ordinal 0 selects LEGACY and ordinal 1 LATEST.
                        switch(choice.ordinal()) {
                            case 0: {
                                renderer = MapsInitializer.Renderer.LEGACY;
                                break;
                            }
                            case 1: {
                                renderer = MapsInitializer.Renderer.LATEST;
                            }
                        }
                    }
                    MapsInitializer.initialize(handler.context, renderer, handler);
                }
                return;
            }
            // Looks up a custom-view callback by id in the registry and tells it the view is
            // hidden; a missing instance fails requireNonNull inside the try and is replied as a
            // wrapped error list.
            case 13: {
                ApiHost host = (ApiHost)this.target;
                ArrayList replyList = new ArrayList();
                Number number = (Number)((ArrayList)obj).get(0);
                try {
                    Long identifier = number == null ? null : Long.valueOf(number.longValue());
                    WebChromeClient.CustomViewCallback callback = (WebChromeClient.CustomViewCallback)host.registry.getInstance(identifier);
                    Objects.requireNonNull(callback);
                    callback.onCustomViewHidden();
                    // Inserting null at index 0 forms the success reply, a one-element list
                    // holding null, used the same way by the other handlers here.
                    replyList.add(0, null);
                }
                catch(Throwable throwable) {
                    replyList = ErrorLists.wrapError(throwable);
                }
                reply.reply(replyList);
                return;
            }
            // Passes the converted id to j on the target and replies success, or a wrapped error
            // list for anything thrown.
            case 15: {
                com.huawei.hms.support.api.a_2 api = (com.huawei.hms.support.api.a_2)this.target;
                ArrayList replyList = new ArrayList();
                Number number = (Number)((ArrayList)obj).get(0);
                try {
                    Long identifier = number == null ? null : Long.valueOf(number.longValue());
                    api.j(identifier);
                    replyList.add(0, null);
                }
                catch(Throwable throwable) {
                    replyList = ErrorLists.wrapError(throwable);
                }
                reply.reply(replyList);
                return;
            }
            // Args are id, origin, allow and retain; the geolocation callback found by id is
            // invoked with the last three, and a null allow or retain fails on unboxing and is
            // replied as an error.
            case 18: {
                ApiHost host = (ApiHost)this.target;
                ArrayList replyList = new ArrayList();
                ArrayList args = (ArrayList)obj;
                Number number = (Number)args.get(0);
                String origin = (String)args.get(1);
                Boolean allow = (Boolean)args.get(2);
                Boolean retain = (Boolean)args.get(3);
                try {
                    Long identifier = number == null ? null : Long.valueOf(number.longValue());
                    GeolocationPermissions.Callback callback = (GeolocationPermissions.Callback)host.registry.getInstance(identifier);
                    Objects.requireNonNull(callback);
                    callback.invoke(origin, allow, retain);
                    replyList.add(0, null);
                }
                catch(Throwable throwable) {
                    replyList = ErrorLists.wrapError(throwable);
                }
                reply.reply(replyList);
                return;
            }
            // Target is a TaskDispatcher whose target owns the registry; all four maps are
            // cleared, so every registered instance and id mapping is dropped.
            case 20: {
                TaskDispatcher taskDispatcher = (TaskDispatcher)this.target;
                ArrayList replyList = new ArrayList();
                try {
                    InstanceRegistry registry = ((RegistryOwner)taskDispatcher.target).registry;
                    registry.idsByInstance.clear();
                    registry.weakById.clear();
                    registry.strongById.clear();
                    registry.weakReferences.clear();
                    replyList.add(0, null);
                }
                catch(Throwable throwable) {
                    replyList = ErrorLists.wrapError(throwable);
                }
                reply.reply(replyList);
                return;
            }
            // Destroys the instance when it implements Destroyable, then removes only its strong
            // reference; the weak-reference maps keep their entries.
            case 22: {
                RegistryHolder holder = (RegistryHolder)this.target;
                ArrayList replyList = new ArrayList();
                Number number = (Number)((ArrayList)obj).get(0);
                try {
                    Long identifier = number == null ? null : Long.valueOf(number.longValue());
                    Object instance = ((InstanceRegistry)holder.registry).getInstance(identifier);
                    if(instance instanceof Destroyable) {
                        ((Destroyable)instance).destroy();
                    }
                    InstanceRegistry registry = (InstanceRegistry)holder.registry;
                    // Unboxing a null identifier throws NullPointerException here, which the catch
                    // turns into an error reply.
                    long id = identifier;
                    registry.ensureOpen();
                    registry.strongById.remove(Long.valueOf(id));
                    replyList.add(0, null);
                }
                catch(Throwable throwable) {
                    replyList = ErrorLists.wrapError(throwable);
                }
                reply.reply(replyList);
                return;
            }
            // Builds a ChannelHandler from the bundle's api, the given channel name and the
            // bundle's handler, and registers it in the registry under the given id.
            default: {
                FactoryBundle bundle = (FactoryBundle)this.target;
                ArrayList replyList = new ArrayList();
                ArrayList args = (ArrayList)obj;
                Number number = (Number)args.get(0);
                String channelName = (String)args.get(1);
                try {
                    Long identifier = number == null ? null : Long.valueOf(number.longValue());
                    ChannelFactory factory = (ChannelFactory)bundle.factory;
                    ApiHost api = (ApiHost)bundle.api;
                    Handler handler = (Handler)bundle.handler;
                    factory.getClass();
                    ChannelHandler channelHandler = new ChannelHandler(api, channelName, handler);
                    ((InstanceRegistry)bundle.registry).addInstance(identifier, channelHandler);
                    replyList.add(0, null);
                }
                catch(Throwable throwable) {
                    replyList = ErrorLists.wrapError(throwable);
                }
                reply.reply(replyList);
                return;
            }
        }
    }

    /**
     * Kind 2 passes the worker target to a, any other kind passes a Notification target to b; both
     * receive the completer and their result is returned unchanged.
     */
    @Override
    public Object doWork(Completer completer) {
        switch (this.kind) {
            case 2:
                return BackgroundTaskWorker.a((BackgroundTaskWorker)this.target, completer);
            default:
                return BackgroundTaskWorker.b((Notification)this.target, completer);
        }
    }

    /**
     * Kind 0 returns target itself; other kinds read sharedState from the PlayerHolder on each
     * call, so later changes to that field are seen.
     */
    @Override
    public Object get() {
        switch (this.kind) {
        case 0:
            return (PlaybackSnapshot)this.target;
        default:
            return ((PlayerHolder)this.target).sharedState;
        }
    }

    /**
     * Builds one TrackInfo per track, each with the same renderer index, group and parameters and
     * the support value at its own index, e.g. a group of length 3 yields three entries; support
     * needs at least group.length values or indexing throws.
     */
    @Override
    public FrozenList createTrackSamples(int rendererIndex, TrackGroupInfo group, int[] support) {
        SelectionParameters parameters = (SelectionParameters)this.target;
        FrozenListBuilder builder = new FrozenListBuilder();
        for(int trackIndex = 0; trackIndex < group.length; trackIndex++) {
            builder.add(new TrackInfo(rendererIndex, group, trackIndex, parameters, support[trackIndex]));
        }
        return builder.build();
    }

    /**
     * Returns true unless version checking is enabled and the server version is not greater than
     * the stored local version.
     */
    @Override
    public boolean i(DownLoadFileBean downLoadFileBean) {
        VdrVersionChecker checker = (VdrVersionChecker)this.target;
        checker.getClass();
        String s = downLoadFileBean.getFileAccessInfo().getVersion();
        boolean update = true;
        if(VdrVersionChecker.isVersionCheckEnabled()) {
            String s1 = checker.localVersion;
            LocationLogger.info("VdrFileManager", "versionNumFromServer is: " + s + ", versionNumSp is: " + s1);
            // String.compareTo orders the versions character by character; e.g. server "2.1"
            // against local "2.0" is positive, so update stays true, while equal strings set it to
            // false.
            if(s.compareTo(s1) <= 0) {
                update = false;
            }
        }
        return update;
    }

    /**
     * Forwards the stored value to the matching PlayerListener method; kinds 3 and 5 both report
     * media info, kind 5 reading it from the holder's state at call time, and unlisted kinds send
     * a TrackSummary.
     */
    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 1: {
                VideoDimensions dimensions = (VideoDimensions)this.target;
                ((PlayerListener)obj).onVideoDimensionsChanged(dimensions);
                return;
            }
            case 2: {
                AudioSettings settings = (AudioSettings)this.target;
                ((PlayerListener)obj).onAudioSettingsChanged(settings);
                return;
            }
            case 3: {
                MediaInfo info = (MediaInfo)this.target;
                ((PlayerListener)obj).onMediaInfoChanged(info);
                return;
            }
            case 4:
                ((PlayerListener)obj).onCuesChanged(((List)this.target));
                return;
            case 5: {
                StateHolder holder = (StateHolder)this.target;
                ((PlayerListener)obj).onMediaInfoChanged(holder.state.mediaInfo);
                return;
            }
            case 6:
                ((PlayerListener)obj).onMetadata(((TimedMetadata)this.target));
                return;
            case 7:
                ((PlayerListener)obj).onCueListChanged(((CueGroupInfo)this.target));
                return;
            case 8:
                ((PlayerListener)obj).onDeviceDetailsChanged(((DeviceDetails)this.target));
                return;
            default:
                ((PlayerListener)obj).onTracksChanged(((TrackSummary)this.target));
        }
    }

    /**
     * Kind 28 allocates an instance of the class without running any constructor; other kinds call
     * the stored no-argument constructor.
     */
    @Override
    public Object construct() {
        switch (this.kind) {
            case 28: {
                Class type = (Class)this.target;
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(type);
                } catch (Exception exception) {
                    throw new RuntimeException("Unable to create instance of " + type
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            exception);
                }
            }
            default: {
                Constructor constructor = (Constructor)this.target;
                try {
                    return constructor.newInstance();
                } catch (InstantiationException exception) {
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.describeConstructor(constructor)
                            + "' with no args", exception);
                } catch (InvocationTargetException exception) {
                    // Unwraps InvocationTargetException so the RuntimeException carries the
                    // exception the constructor itself threw.
                    throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.describeConstructor(constructor)
                            + "' with no args", exception.getCause());
                } catch (IllegalAccessException exception) {
                    throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            exception);
                }
            }
        }
    }

    /**
     * On API 25 or later with flag bit 1 set, permission for the content is requested first, and a
     * failure makes the commit return false; the platform content info is then placed in the
     * extras.
     */
    public boolean commitContent(ContentCompat request, int flags, Bundle bundle) {
        View view = (View)this.target;
        if(Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((ContentInfoWrapper)request.impl).requestPermission();
            }
            catch(Exception exception) {
                Log.w("InputConnectionCompat", "Can\'t insert content from IME; requestPermission() failed", exception);
                return false;
            }
            Parcelable contentInfo = (Parcelable)((ContentInfoWrapper)request.impl).unwrap();
            if(bundle == null) {
                bundle = new Bundle();
            }
            else {
                // Copies the caller's bundle rather than writing into it, so the extras passed in
                // are left unchanged.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        ContentInfoWrapper info = (ContentInfoWrapper)request.impl;
        ClipData clipData = new ClipData(info.getDescription(), new ClipData.Item(info.getContentUri()));
        ContentCompat payload = new ContentCompat(clipData, 2);
        PayloadBuilder builder = (PayloadBuilder)payload.impl;
        builder.setLinkUri(info.getLinkUri());
        builder.setExtras(bundle);
        // Returns true only when receive returns null for the payload built from the content URI,
        // description, link URI and extras.
        return ContentReceiverCompat.receive(view, builder.build()) == null;
    }

    /**
     * Fails the target task with a plain Exception carrying s; TaskCompletionSource.setException
     * throws if that task has already completed.
     */
    public void failWith(String s) {
        ((TaskCompletionSource)this.target).setException(new Exception(s));
    }

    @Override
    public void onFinish() {
        BackgroundTaskWorker.c((Completer)this.target);
    }

    /**
     * A null bitmap is reported as "Snapshot failure"; otherwise the bitmap is PNG-encoded at
     * quality 100, recycled, and the bytes are sent through result.
     */
    @Override
    public void onSnapshotReady(Bitmap bitmap) {
        SnapshotResult result = (SnapshotResult)this.target;
        if(bitmap == null) {
            result.error(new ChannelException("Snapshot failure", "Unable to take snapshot", null));
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        // Recycling happens after toByteArray has copied the encoded bytes, so the bitmap must not
        // be used after this point.
        bitmap.recycle();
        result.success(bytes);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the erased cast lets the original
        // throwable pass unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
