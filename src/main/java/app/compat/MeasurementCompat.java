/*
 * Adapts the platform MeasurementManager, which reports through callbacks, to continuation-passing
 * calls. The status, source and trigger bridges each build a CancellableCall around the caller's
 * continuation, prepare it, give the manager an OutcomeCallback that wraps the call, and return
 * what call.getResult() gives. That result is either COROUTINE_SUSPENDED, in which case the caller
 * suspends until the callback completes the call, or a result already delivered. The instance
 * methods, including the superclass hooks k, r and s, forward to the static bridges with this as
 * the compat argument.
 */
package app.compat;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.view.InputEvent;

import androidx.lifecycle.q_2;

import com.google.android.gms.internal.measurement.a4_2;

import callbacks.OutcomeCallback;
import continuations.Continuation;
import coroutines.CancellableCall;
import intrinsics.CoroutineMarker;
import lang.UnitValue;
import scopes.ScopedCoroutine;
import starter.CoroutineStarter;

public abstract class MeasurementCompat extends com.bumptech.glide.f_2 {
    /**
     * Set once by the constructor; the bridges reach the platform through this field of the compat
     * they are handed.
     */
    public final MeasurementManager measurementManager;

    public MeasurementCompat(final MeasurementManager measurementManager) {
        super();
        this.measurementManager = measurementManager;
    }

    public static Object deleteRegistrationsInternal(final MeasurementCompat compat, final DeletionRequest request, final Continuation continuation) {
        new CancellableCall(1, a4_2.t(continuation)).prepare();
        MeasurementManager manager = compat.measurementManager;
        throw null;
    }

    public static Object fetchRegistrationsInternal(final MeasurementCompat compat, final FetchRequest request, final Continuation continuation) {
        new CancellableCall(1, a4_2.t(continuation)).prepare();
        MeasurementManager manager = compat.measurementManager;
        throw null;
    }

    public static Object getMeasurementApiStatusInternal(final MeasurementCompat compat, final Continuation continuation) {
        final CancellableCall call = new CancellableCall(1, a4_2.t(continuation));
        // Prepared before the manager receives the OutcomeCallback; the source and trigger bridges
        // keep the same order.
        call.prepare();
        compat.measurementManager.getMeasurementApiStatus(new androidx.media3.exoplayer.dash.offline.a_2(0), new OutcomeCallback(call));
        // Returned unchanged, so the caller gets either the suspension marker or the result
        // already delivered to the call.
        return call.getResult();
    }

    public static Object registerSourceInternal(final MeasurementCompat compat, final Uri uri, final InputEvent inputEvent, final Continuation continuation) {
        final CancellableCall call = new CancellableCall(1, a4_2.t(continuation));
        call.prepare();
        compat.measurementManager.registerSource(uri, inputEvent, new androidx.media3.exoplayer.dash.offline.a_2(0), new OutcomeCallback(call));
        final Object result = call.getResult();
        // Only the suspension marker is passed through; any completed result is replaced by
        // UnitValue.INSTANCE, so callers of source registration receive no value from the
        // platform.
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    public static Object registerWebSourceInternal(final MeasurementCompat compat, final WebSourceRequest request, final Continuation continuation) {
        // Web source registration does not call the manager here: a block built from this compat
        // runs in a ScopedCoroutine that shares the caller's context and is started undispatched.
        final q_2 block = new q_2(compat, null, 2);
        final ScopedCoroutine scope = new ScopedCoroutine(continuation, continuation.getContext());
        final Object result = CoroutineStarter.startUndispatched(scope, scope, block);
        // Same mapping as the other registrations: the marker passes through, anything else
        // becomes UnitValue.INSTANCE.
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Same bridge as registerSourceInternal, without an InputEvent.
     */
    public static Object registerTriggerInternal(final MeasurementCompat compat, final Uri uri, final Continuation continuation) {
        final CancellableCall call = new CancellableCall(1, a4_2.t(continuation));
        call.prepare();
        compat.measurementManager.registerTrigger(uri, new androidx.media3.exoplayer.dash.offline.a_2(0), new OutcomeCallback(call));
        final Object result = call.getResult();
        if (result == CoroutineMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    public static Object sendRequestInternal(final MeasurementCompat compat, final SendRequest request, final Continuation continuation) {
        new CancellableCall(1, a4_2.t(continuation)).prepare();
        MeasurementManager manager = compat.measurementManager;
        throw null;
    }

    public Object deleteRegistrations(final DeletionRequest request, final Continuation continuation) {
        return deleteRegistrationsInternal(this, request, continuation);
    }

    public Object fetchRegistrations(final FetchRequest request, final Continuation continuation) {
        return fetchRegistrationsInternal(this, request, continuation);
    }

    /**
     * Superclass hook for the API status query; r and s below are the source and trigger hooks.
     */
    @Override
    public Object k(final Continuation continuation) {
        return getMeasurementApiStatusInternal(this, continuation);
    }

    @Override
    public Object r(final Uri uri, final InputEvent inputEvent, final Continuation continuation) {
        return registerSourceInternal(this, uri, inputEvent, continuation);
    }

    @Override
    public Object s(final Uri uri, final Continuation continuation) {
        return registerTriggerInternal(this, uri, continuation);
    }

    public Object registerWebSource(final WebSourceRequest request, final Continuation continuation) {
        return registerWebSourceInternal(this, request, continuation);
    }

    public Object sendRequest(final SendRequest request, final Continuation continuation) {
        return sendRequestInternal(this, request, continuation);
    }
}
