package app.delegate;

import aa.d_2;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.settings.UserSettingsFragment;
import app.settingsmenu.SettingsMenuFragment;
import app.settingsmenu.SettingsMenuListener;
import app.ui.base.BaseFragment;
import app.userinfo.UserInfoFragment;
import viewmodel.ViewModelFactory;
import app.vpn.VpnSettingsFragment;

import c1.n0_2;
import c1.p0_2;
import c1.v0_2;
import c1.w0_2;

import com.google.android.gms.internal.measurement.p6_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;
import com.britetro.mobaravip.R;
import com.britetro.mobaravip.ui.live.LiveFragment;
import com.britetro.mobaravip.ui.live.LiveResultConsumer;
import com.britetro.mobaravip.ui.live.LiveViewModel;

import java.util.Objects;

import j5.a2_2;
import j5.c1_2;
import j5.d2_2;
import j5.e1_2;
import j5.f0_2;
import j5.j1_2;
import j5.m4_2;
import j5.n1_2;
import j5.p1_2;
import j5.t0_2;
import j5.t2_2;
import j5.w1_2;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import k4.n_2;

import ma.f_2;

import n.j;
import n.l_2;

import n1.b0_2;
import n1.e0_2;
import n1.p_2;

import o.i1_2;
import o.u2_2;
import o.y0_2;

import org.json.JSONException;
import org.json.JSONObject;

import q0.q0_2;
import q0.r_2;
import q0.v1_2;
import q0.x1_2;

import r0.q_2;

import r6.k2_2;
import r6.m2_2;
import r6.y2;

import t2.k_2;

import w9.e_2;

public class DelegatingHandler implements
        u2_2, r_2, j, i1_2, n0.a_2, f.b_2,
        n9.a_2, y0_2, org.chromium.net.c_2, q_2 {

    public static volatile DelegatingHandler sharedInstance = null;
    public static DelegatingHandler lastCreated = null;
    public Object target;
    public final int kind;

    /**
     * Caches one handler per UUID and only replaces it when a different UUID is asked for.
     * Repeated calls with the same UUID return the same object. The cache is unsynchronized, so
     * concurrent callers may each build their own.
     */
    public static DelegatingHandler forUuid(UUID uuid) {
        DelegatingHandler cached = lastCreated;
        if (cached == null || !((UUID) cached.target).equals(uuid)) {
            lastCreated = new DelegatingHandler(28, uuid);
        }
        return lastCreated;
    }

    public static DelegatingHandler forCharacter(String value) {
        // Only a single-character string is looked up. Null, empty or longer input falls back to
        // UNINITIALIZED instead of throwing.
        a2_2 hexChar = TextUtils.isEmpty(value) || value.length() > 1
                        ? a2_2.UNINITIALIZED
                        : d2_2.e(value.charAt(0));
        return new DelegatingHandler(10, hexChar);
    }

    /**
     * The kind picks what the target holds: 1 a pooled queue, 2 a state atom starting at w0_2.b,
     * 29 an object built with 500L, and any other value an empty HashSet.
     */
    public DelegatingHandler(int i) {
        this.kind = i;

        switch (i) {
            case 1:
                {
                    // reading the constant loads the utility class before the queue is created
                    char[] hexChars = n_2.a;
                    target = new ArrayDeque<>(0);
                    return;
                }
            case 2:
                target = new ob.q_2(w0_2.b);
                return;
            case 29:
                target = new u3.q_2(500L);
                return;
            default:
                target = new HashSet<>();
        }
    }

    /**
     * Leaves target null, so only methods that never read target work on this instance.
     */
    public DelegatingHandler(int i, boolean z) {
        this.kind = i;
    }

    public DelegatingHandler(Context context) {
        this.kind = 16;
        JSONObject params = new JSONObject();
        this.target = params;
        this.putInt(0, "autoplay");
        this.putInt(0, "mute");
        this.putInt(0, "controls");
        this.putInt(1, "enablejsapi");
        this.putInt(0, "fs");
        String origin = "https://" + context.getPackageName();

        try {
            params.put("origin", origin);
        } catch (JSONException e) {
            // The put can only fail on a value JSON rejects, so failure is rethrown unchecked to
            // keep the constructor free of checked exceptions.
            throw new RuntimeException(a2.a_2.l("Illegal JSON value origin: ", origin));
        }

        this.putInt(0, "rel");
        this.putInt(3, "iv_load_policy");
        this.putInt(0, "cc_load_policy");
    }

    public DelegatingHandler(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    public DelegatingHandler(Context context, Uri uri) {
        this.kind = 17;
        // Acquires an unstable client, so a crash of the provider process does not kill this one.
        // The result may be null when no provider matches, and close() and l() allow for that.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    @Override
    public void b(Object instance) {
        switch (kind) {
            case 20:
                {
                    final m2_2 injectorFactories = (m2_2) target;
                    // Looks up the exact runtime class only. A factory bound for a supertype is
                    // not used, and is named in the error only as a hint.
                    final na.a_2 factoryProvider = (na.a_2) injectorFactories.get(instance.getClass());
                    if (factoryProvider == null) {
                        final ArrayList<String> supertypeNames = new ArrayList<>();
                        final y2 iterator = ((k2_2) injectorFactories.keySet()).g_3();

                        while (iterator.hasNext()) {
                            final Class<?> boundType = (Class<?>) iterator.next();
                            if (boundType.isInstance(instance)) {
                                supertypeNames.add(boundType.getCanonicalName());
                            }
                        }

                        // Sorted so the supertype list in the message has a stable order.
                        Collections.sort(supertypeNames);
                        String message;
                        if (supertypeNames.isEmpty()) {
                            message = a2.a_2.m("No injector factory bound for Class<", instance.getClass().getCanonicalName(), ">");
                        } else {
                            message = String.format("No injector factory bound for Class<%1$s>. Injector factories were bound for supertypes of %1$s: %2$s. Did you mean to bind an injector factory for the subtype?", instance.getClass().getCanonicalName(), supertypeNames);
                        }

                        throw new IllegalArgumentException(message);
                    }

                    final q8.b_2 factory = (q8.b_2) factoryProvider.get();

                    try {
                        factory.b(instance);
                        // A factory of the wrong type surfaces as a ClassCastException here and is
                        // wrapped with both class names.
                        factory.a().b(instance);
                        return;
                    } catch (ClassCastException e) {
                        String message = factory.getClass().getCanonicalName() + " does not implement AndroidInjector.Factory<" + instance.getClass().getCanonicalName() + ">";
                        throw new p6_2(message, e, 7);
                    }
                }

            default:
                {
                    ((UserSettingsFragment) instance).viewModelFactory =
                            (ViewModelFactory) ((q8.h_2) ((b3.a_2) target).x).p.get();
                    return;
                }
        }
    }

    @Override
    public void c(Object value) {
        f.a_2 result = (f.a_2) value;
        e0_2 fragmentManager = (e0_2) target;
        // Pending launches are consumed in order: each result takes the oldest recorded launch. A
        // result with no launch left is dropped, as is one whose fragment is no longer found.
        b0_2 launchedInfo = (b0_2) fragmentManager.C.pollFirst();
        if (launchedInfo != null) {
            String who = launchedInfo.s;
            int requestCode = launchedInfo.t;
            p_2 fragment = fragmentManager.c.j(who);
            if (fragment != null) {
                fragment.C(requestCode, result.s, result.t);
            }
        }
    }

    @Override
    public void close() {
        if ((ContentProviderClient) target != null) {
            ((ContentProviderClient) target).release();
        }
    }

    @Override
    public boolean d(l_2 menu, MenuItem menuItem) {
        e6.b_2 listener = ((NavigationView) target).B;
        if (listener == null) {
            return false;
        } else {
            p_2 host = (SettingsMenuFragment) ((SettingsMenuListener) listener).fragment;
            int itemId = menuItem.getItemId();
            // Only the three known menu ids open a page. Any other id returns false so the item is
            // not marked handled.
            BaseFragment page = itemId == R.id.menu_user_info
                    ? new UserInfoFragment()
                    : itemId == R.id.menu_user_settings
                        ? new UserSettingsFragment()
                        : itemId == R.id.menu_vpn_settings
                            ? new VpnSettingsFragment()
                            : null;

            if (page != null) {
                e0_2 fragmentManager = host.S().m();
                n1.a_2 transaction = new n1.a_2(fragmentManager);
                transaction.h(R.id.settings_content_container, page);
                // The page replaces whatever is in the settings container.
                transaction.d(false);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public FileChannel e() throws IOException {
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) target;
        // A stat size of -1 means the descriptor is not backed by a regular file, such as a pipe.
        // It is closed before throwing, because the caller never receives it.
        if (descriptor.getStatSize() == -1L) {
            descriptor.close();
            throw new IllegalArgumentException("Not a file: " + descriptor);
        } else {
            // Wrapping the descriptor in an AutoCloseInputStream makes closing the channel also
            // close the descriptor.
            return (new ParcelFileDescriptor.AutoCloseInputStream(descriptor)).getChannel();
        }
    }

    @Override
    public void f(int state) {
    }

    @Override
    public void h(int position, float positionOffset) {
    }

    @Override
    public void g(int position) {
    }

    @Override
    public void n(l_2 menu) {
    }

    @Override
    public boolean i(String query) {
        LiveFragment fragment = (LiveFragment) target;
        // An empty query restores the list for the currently selected category instead of running
        // a search.
        if (query.isEmpty()) {
            fragment.liveViewModel.loadStreamsForCategory(fragment.categoryAdapter
                                    .getItem(fragment.categoryListPosition).getId());

        } else {
            LiveViewModel liveViewModel = fragment.liveViewModel;
            d_2 compositeDisposable = liveViewModel.compositeDisposable;
            com.bumptech.glide.d_2 channelSearch = liveViewModel.dataRepository.liveDao.observeByKey(query);
            com.bumptech.glide.d_2 subscribedSearch = channelSearch.D(f_2.a);
            e_2 resultScheduler = l7.e_2.k();
            LiveResultConsumer resultConsumer = new LiveResultConsumer(liveViewModel, 2);
            k_2 errorHandler = new k_2(3);
            da.c_2 searchObserver = new da.c_2(resultConsumer, 1, errorHandler);

            try {
                subscribedSearch.B(new ha.d_2(searchObserver, resultScheduler));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw gc.f_2.f(e, "subscribeActual failed", e);
            }
            // The subscription is registered with the view model so it is disposed with the view
            // model's other work.
            compositeDisposable.a(searchObserver);
        }
        String[] mimeTypes = LiveFragment.liveMimeTypes;
        // Hiding the keyboard needs both the service and a focused view's window token. Either may
        // be missing, so both are checked.
        InputMethodManager inputManager = (InputMethodManager) fragment.T().getSystemService("input_method");
        if (inputManager != null && fragment.S().getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(fragment.S().getCurrentFocus().getWindowToken(), 0);
        }
        return true;
    }

    @Override
    public x1_2 j(View v, x1_2 insets) {
        v1_2 insetsImpl = insets.a;
        CoordinatorLayout layout = (CoordinatorLayout) target;
        // Equal insets are ignored, which avoids a layout pass on every repeated dispatch.
        if (!Objects.equals(layout.F, insets)) {
            boolean willNotDraw = true;

            layout.F = insets;
            boolean hasInset = insets.d() > 0;
            layout.G = hasInset;
            // Drawing stays enabled while there is a top inset or a background, since either one
            // must be painted.
            if (hasInset || layout.getBackground() != null) {
                willNotDraw = false;
            }
            layout.setWillNotDraw(willNotDraw);
            if (!insetsImpl.m()) {
                int index = 0;

                for (int count = layout.getChildCount(); index < count; ++index) {
                    View child = layout.getChildAt(index);
                    WeakHashMap viewCompatState = q0_2.a;
                    if (child.getFitsSystemWindows()
                            && ((d0.d_2) child.getLayoutParams()).a != null
                            && insetsImpl.m()) {
                        break;
                    }
                }
            }

            layout.requestLayout();
        }
        // The insets are returned unchanged, so children still receive them.
        return insets;
    }

    public void putInt(int value, String key) {
        try {
            ((JSONObject) target).put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException("Illegal JSON value " + key + ": " + value);
        }
    }

    @Override
    public Cursor l(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) target;
        if (client == null) {
            return null;
        } else {
            try {
                // Matches rows with the fixed selection "query = ?", so selectionArgs should hold
                // exactly one value. A missing client or a remote failure gives null, not an
                // exception.
                return client.query(uri, projection, "query = ?", selectionArgs, null, null);
            } catch (RemoteException e) {
                return null;
            }
        }
    }

    /**
     * Returns null while the state holds the empty marker, so callers never see the marker itself.
     */
    public v0_2 getState() {
        ob.q_2 stateAtom = (ob.q_2) target;
        q6.l_2 emptyMarker = pb.c_2.b;
        Object current = ob.q_2.w.get(stateAtom);
        return (v0_2) (current == emptyMarker ? null : current);
    }

    /**
     * Clears the references before pooling so a pooled object does not keep its last URL and
     * headers alive. Synchronized because the queue is shared.
     */
    public synchronized void recycle(m3.c_2 glideUrl) {
        glideUrl.b = null;
        glideUrl.c = null;
        ((ArrayDeque) target).offer(glideUrl);
    }

    public Set snapshot() {
        synchronized ((HashSet) target) {
            // Returns a read-only view, not a copy. Later changes to the set show through it.
            return Collections.unmodifiableSet((HashSet) target);
        }
    }

    public void flush() {
        ((n1.r_2) target).w.K();
    }

    /**
     * Retries a compare-and-set on the shared state until no other writer has changed it between
     * the read and the write. The new state replaces the current one when the current is a p0_2,
     * equal to w0_2.b, or a c1.c_2 whose field a is lower than the new one's. An n0_2 is kept. Any
     * other current value throws.
     */
    public void setState(v0_2 newState) {
        ob.q_2 stateAtom = (ob.q_2) target;

        Object update;
        Object expected;
        do {
            update = pb.c_2.b;
            // The stored value may be the empty marker rather than null, so it is turned into null
            // before the type checks.
            expected = ob.q_2.w.get(stateAtom);
            if (expected == update) {
                expected = null;
            }
            v0_2 next = (v0_2) expected;
            if (!(next instanceof p0_2) && !db.h_2.a(next, w0_2.b)) {
                if (!(next instanceof c1.c_2)) {
                    if (!(next instanceof n0_2)) {
                        // Reaching here means the current state is of an unexpected type, which is
                        // treated as a broken invariant rather than overwritten.
                        throw new p6_2(8);
                    }
                } else if (newState.a > next.a) {
                    next = newState;
                }
            } else {
                next = newState;
            }

            // the stored value uses the marker in place of null
            if (expected == null) {
                expected = update;
            }
            if (next != null) {
                update = next;
            }
        } while (!stateAtom.d(expected, update));
    }

    public void logEvent(int event, String origin, List params, boolean onBg, boolean hasEndTimestamp) {
        j1_2 scion = (j1_2) target;
        t0_2 channel;

        j5.v0_2 logger = ((p1_2) scion.t).x;
        p1_2.m(logger);
        // Event codes start at 1. Code 3 and any unknown code use the default channel. For codes 2
        // and 5 the channel depends on onBg, then on hasEndTimestamp.
        switch (event - 1) {
            case 0:
                channel = logger.F;
                break;
            case 1:
                if (onBg) {
                    channel = logger.z;
                } else if (!hasEndTimestamp) {
                    channel = logger.A;
                } else {
                    channel = logger.y;
                }
                break;
            case 3:
                channel = logger.G;
                break;
            case 4:
                if (onBg) {
                    channel = logger.C;
                } else if (!hasEndTimestamp) {
                    channel = logger.D;
                } else {
                    channel = logger.B;
                }
                break;
            default:
                channel = logger.E;
        }

        // Only up to three parameters are passed on. With more than three, only the origin is
        // logged.
        switch (params.size()) {
            case 0:
                channel.a(origin);
                break;
            case 1:
                channel.b(params.get(0), origin);
                break;
            case 2:
                channel.c(origin, params.get(0), params.get(1));
                break;
            case 3:
                channel.d(origin, params.get(0), params.get(1), params.get(2));
                break;
            default:
                channel.a(origin);
        }
    }

    public void onAppEvent(String origin, String name, Bundle extras) {
        switch (kind) {
            case 12:
            {
                final t2_2 scion = (t2_2) target;
                // On the client side only calls with no origin are accepted. They are logged as an
                // "_err" event from "auto".
                if (!TextUtils.isEmpty(origin)) {
                    throw new IllegalStateException("Unexpected call on client side");
                }

                scion.p("auto", "_err", extras, true, true, System.currentTimeMillis());
                return;
            }
            default:
            {
                final m4_2 service = (m4_2) target;

                // Without an origin the event cannot be attributed, so it is only reported as a
                // warning, and not at all before the service's scion exists.
                if (TextUtils.isEmpty(origin)) {
                    p1_2 scion = service.D;
                    if (scion != null) {
                        j5.v0_2 logger = scion.x;
                        p1_2.m(logger);
                        logger.y.b(name, "AppId not known when logging event");
                    }
                } else {
                    service.b().t(new w1_2(this, origin, name, extras));
                }
                return;
            }
        }
    }

    public void recordScreenView(String screenName, Bundle extras) {
        p1_2 scion = (p1_2) target;
        n1_2 worker = scion.y;
        e1_2 storage = scion.w;
        p1_2.m(worker);
        worker.k();
        // Nothing is stored while d() is true.
        if (!scion.d()) {
            String uriString;
            if (extras.isEmpty()) {
                uriString = null;
            } else {
                // An empty screen name is stored under the path "auto". Extras become query
                // parameters, e.g. path "home" with {a=1} gives "home?a=1".
                String path = screenName.isEmpty() ? "auto" : screenName;

                Uri.Builder builder = new Uri.Builder();
                builder.path(path);
                for (String key : extras.keySet()) {
                    builder.appendQueryParameter(key, extras.getString(key));
                }
                uriString = builder.build().toString();
            }

            // Empty extras give no URI, so neither the stored URI nor its timestamp is touched.
            if (!TextUtils.isEmpty(uriString)) {
                p1_2.k(storage);
                storage.P.d(uriString);
                c1_2 timestamp = storage.Q;
                timestamp.b(System.currentTimeMillis());
            }
        }
    }

    public boolean hasStoredTimestamp() {
        e1_2 storage = ((p1_2) target).w;
        p1_2.k(storage);
        // A zero timestamp means nothing has been recorded yet.
        return storage.Q.a() > 0L;
    }

    public boolean shouldRefresh() {
        if (hasStoredTimestamp()) {
            p1_2 scion = (p1_2) target;
            long now = System.currentTimeMillis();
            e1_2 storage = scion.w;
            p1_2.k(storage);
            // Refresh is due only when a timestamp exists and is older than the configured
            // interval read from f0_2.k0.
            if (now - storage.Q.a() > scion.v.r(null, f0_2.k0)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(View child) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
        if (behavior.v(child)) {
            // Direction 1 is right-to-left.
            boolean rtl = child.getLayoutDirection() == 1;
            int swipeDirection = behavior.v;
            // slide towards the side the view would be swiped away to
            int offset = swipeDirection == 0 && rtl || swipeDirection == 1 && !rtl
                    ? -child.getWidth()
                    : child.getWidth();
            WeakHashMap viewCompatState = q0_2.a;
            child.offsetLeftAndRight(offset);
            // The view starts offset and transparent, so it can be animated back in from the
            // dismiss side.
            child.setAlpha(0.0f);
            return true;
        }
        return false;
    }

}
