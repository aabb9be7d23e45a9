package app.tasks;

import app.tasks.f_2;

import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.leanback.widget.GridLayoutManager;
import androidx.leanback.widget.SearchBar;
import androidx.leanback.widget.SearchEditText;
import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.h0_2;
import androidx.leanback.widget.m0_2;
import androidx.leanback.widget.picker.DatePicker;
import androidx.recyclerview.widget.RecyclerView;

import b1.h_2;
import b1.l_2;

import com.bumptech.glide.r_2;
import com.egeniq.androidtvprogramguide.item.CyneRenItemView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.britetro.mobaravip.R;
import com.britetro.mobaravip.ui.live.PlayerClickListener;
import com.britetro.mobaravip.ui.live.LiveFragment;

import d4.t_2;

import j5.a1_2;
import j5.c1_2;
import j5.c4_2;
import j5.e1_2;
import j5.f0_2;
import j5.g1_2;
import j5.g2_2;
import j5.g_2;
import j5.j1_2;
import j5.j3_2;
import j5.m3_2;
import j5.m4_2;
import j5.n1_2;
import j5.n3_2;
import j5.n_2;
import j5.o3_2;
import j5.o_2;
import j5.p1_2;
import j5.q3_2;
import j5.q4_2;
import j5.s4_2;
import j5.t2_2;
import j5.u3_2;
import j5.v0_2;
import j5.w3_2;
import j5.x3_2;
import j5.y0_2;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;

import listeners.ScreenClickListener;

import app.data.db.i_2;

import n1.p_2;

import n5.m_2;

import o.k_2;
import o.r1_2;

import player.PlayerScreen;

import app.config.v_2;

import app.atomic.x_2;

// Runs one of several merged callbacks, chosen by kind.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Holds the branch selector and the object that branch works on; each kind casts target to its
     * own type, so a mismatched pair fails with ClassCastException when run.
     */
    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 11 and 13 to 28 have their own branches; kind 12 runs the
        // background-transition branch at the end, kind 21 calls flush, kind 25 drains the
        // reference queue, and kind 28 runs the branch before the queue loop.
        int action = this.kind;
        if (action == 0) {
            ((f_2) this.target).m(0);
        } else if (action == 1) {
            ((GridLayoutManager) this.target).D0();
        } else if (action == 2) {
            SearchBar searchBar = (SearchBar) ((h0_2) this.target).b;
            searchBar.B = true;
            searchBar.t.requestFocus();
        } else if (action == 3) {
            m0_2 dismissListener = ((SearchEditText) this.target).z;
            if (dismissListener != null) {
                ((SearchBar) ((g3.d_2) dismissListener).t).getClass();
            }
        } else if (action == 4) {
            // The flag is cleared under this runnable's monitor, not the target's, so it only
            // excludes other code that locks the same runnable instance.
            synchronized (this) {
                ((l_2) this.target).u = false;
            }
            // Drains every reference already enqueued without blocking; poll returns null once the
            // queue is empty, which ends the loop.
            while (true) {
                Reference reference = l_2.F.poll();
                if (reference == null) {
                    break;
                }
                if (reference instanceof b1.m_2) {
                    ((b1.m_2) reference).a();
                }
            }
            // A detached view cannot do the work now, so a listener is registered to do it on
            // attach; removing it first keeps the same listener from being added twice.
            if (!((l_2) this.target).w.isAttachedToWindow()) {
                View root = ((l_2) this.target).w;
                h_2 reattachListener = l_2.G;
                root.removeOnAttachStateChangeListener(reattachListener);
                ((l_2) this.target).w.addOnAttachStateChangeListener(reattachListener);
            } else {
                ((l_2) this.target).c();
            }
        } else if (action == 5) {
            r_2 requestManager = (r_2) this.target;
            requestManager.u.g(requestManager);
        } else if (action == 6) {
            // Kind 6 rebinds itself until both buttons exist in the player view, which may not
            // have inflated its controls yet.
            LiveFragment liveBaseFragment = (LiveFragment) this.target;
            View aspectRatioButton = liveBaseFragment.playerView.findViewById(R.id.aspect_ratio);
            boolean aspectRatioBound = false;
            if (aspectRatioButton != null) {
                aspectRatioButton.setOnClickListener(new PlayerClickListener(this, 0));
                aspectRatioBound = true;
            }
            View searchButton = liveBaseFragment.playerView.findViewById(R.id.search);
            boolean searchBound = false;
            if (searchButton != null) {
                searchButton.setOnClickListener(new PlayerClickListener(this, 1));
                searchBound = true;
            }
            // Retries every 100 ms while either button is missing; if a button never appears, this
            // keeps rescheduling for as long as the view accepts posts.
            if (!aspectRatioBound || !searchBound) {
                liveBaseFragment.playerView.postDelayed(this, 100);
            }
        } else if (action == 7) {
            // Only two known failures are swallowed, matched on their exact message text: a state
            // change after onSaveInstanceState, and a host callback that is already null. Any
            // other exception, or a changed message, is rethrown.
            try {
                d.l_2.b((d.l_2) this.target);
            } catch (IllegalStateException e) {
                if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                    throw e;
                }
            } catch (NullPointerException e) {
                if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                    throw e;
                }
            }
        } else if (action == 8) {
            // Like kind 6, but waits only for the aspect-ratio button and retries every 100 ms
            // until it is found.
            PlayerScreen screen = (PlayerScreen) this.target;
            View aspectRatioButton = screen.controllerView.findViewById(R.id.aspect_ratio);
            if (aspectRatioButton != null) {
                aspectRatioButton.setOnClickListener(new ScreenClickListener(2, this));
            } else {
                screen.controllerView.postDelayed(this, 100);
            }
        } else if (action == 9) {
            ((a1_2) this.target).a.N();
        } else if (action == 10) {
            o3_2 service = ((n3_2) this.target).u;
            Context context = ((p1_2) service.t).s;
            // The service is named by class string, so a rename or a missing component is not
            // caught when compiling.
            service.v(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
        } else if (action == 11) {
            o3_2 service = ((n3_2) ((x_2) this.target).u).u;
            n1_2 scheduler = ((p1_2) service.t).y;
            p1_2.m(scheduler);
            scheduler.t(new m3_2(service, 0));
        } else if (action != 12) {
            if (action == 13) {
                // Kind 13 builds the upload components in a fixed order; each m() call runs before
                // its field is assigned, so no half-built component is ever published.
                m4_2 controller = (m4_2) this.target;
                controller.b().k();
                controller.C = new g1_2(controller);
                n_2 store = new n_2(controller);
                store.m();
                controller.u = store;
                g_2 config = controller.e0();
                j1_2 provider = controller.s;
                v_2.f(provider);
                config.w = provider;
                q3_2 uploadPrefs = new q3_2(controller);
                uploadPrefs.m();
                controller.A = uploadPrefs;
                j5.c_2 dataStore = new j5.c_2(controller);
                dataStore.m();
                controller.x = dataStore;
                y0_2 helper = new y0_2(controller, 1);
                helper.m();
                controller.z = helper;
                c4_2 uploader = new c4_2(controller);
                uploader.m();
                controller.w = uploader;
                controller.v = new a1_2(controller);
                // The J and K counters should match once every component has initialized; a
                // mismatch is only logged, and initialization still continues.
                if (controller.J != controller.K) {
                    controller.a().y.c("Not all upload components initialized", Integer.valueOf(controller.J), Integer.valueOf(controller.K));
                }
                // Setting this flag marks the controller as ready; it is set before stale trigger
                // rows are purged and the first upload pass runs.
                controller.E.set(true);
                controller.a().G.a("UploadController is now fully initialized");
                controller.b().k();
                n_2 database = controller.u;
                m4_2.U(database);
                database.u();
                n_2 triggerStore = controller.u;
                m4_2.U(triggerStore);
                triggerStore.k();
                triggerStore.l();
                // The purge runs only when both the feature check passes and the window is
                // nonzero. Rows whose timestamp is more than the window away from now are deleted
                // in either direction; for example, with now = 10,000 and a window of 3,000,
                // timestamps below 7,000 or above 13,000 go.
                if (com.britetro.mobaravip.R() && ((Long) f0_2.w0.a(null)).longValue() != 0) {
                    SQLiteDatabase db = triggerStore.Z();
                    p1_2 app = (p1_2) triggerStore.t;
                    app.C.getClass();
                    long now = System.currentTimeMillis();
                    int deleted = db.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(now), String.valueOf(f0_2.w0.a(null))});
                    if (deleted > 0) {
                        v0_2 log = app.x;
                        p1_2.m(log);
                        log.G.b(Integer.valueOf(deleted), "Deleted stale trigger uris. rowsDeleted");
                    }
                }
                // A stored value of 0 means no last-upload time was ever recorded, so it is seeded
                // with the current time.
                if (controller.A.A.a() == 0) {
                    c1_2 lastUpload = controller.A.A;
                    controller.f().getClass();
                    lastUpload.b(System.currentTimeMillis());
                }
                controller.N();
            } else if (action == 14) {
                p1_2 app = (p1_2) ((t_2) this.target).b;
                p1_2.j(app.M);
                app.M.o(((Long) f0_2.D.a(null)).longValue());
            } else if (action == 15) {
                p1_2 app = (p1_2) this.target;
                q4_2 utils = app.A;
                t2_2 trigger = app.E;
                p1_2.k(utils);
                utils.k();
                // The trigger is registered only when H() returns 1; the pending operation is
                // cancelled first, and the work then runs on a fresh thread, off the caller's
                // thread.
                if (utils.H() == 1) {
                    p1_2.l(trigger);
                    trigger.k();
                    o_2 pending = trigger.E;
                    if (pending != null) {
                        pending.c();
                    }
                    p1_2.l(trigger);
                    new Thread(new g2_2(trigger, 3)).start();
                } else {
                    v0_2 log = app.x;
                    p1_2.m(log);
                    log.B.a("registerTrigger called but app not eligible");
                }
            } else if (action == 16) {
                k.e_2 drawable = (k.e_2) this.target;
                drawable.a(true);
                drawable.invalidateSelf();
            } else if (action == 17) {
                // One timestamp is shared by the guide and every item, so all of them redraw
                // against the same instant.
                long now = System.currentTimeMillis();
                m4.h_2 guide = (m4.h_2) this.target;
                guide.l0(now);
                // Only child views that are currently laid out are refreshed; recycled rows pick
                // up the time when they are next bound.
                if (guide.r0) {
                    int rowCount = guide.e0().getChildCount();
                    for (int i = 0; i < rowCount; i++) {
                        View rowView = guide.e0().getChildAt(i);
                        if (rowView != null) {
                            RecyclerView row = (RecyclerView) rowView.findViewById(R.id.row);
                            if (row != null) {
                                int itemCount = row.getChildCount();
                                for (int j = 0; j < itemCount; j++) {
                                    View item = row.getChildAt(j);
                                    if (item instanceof CyneRenItemView) {
                                        ((CyneRenItemView) item).b(now);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reschedules itself every N0 ms, so this refresh repeats until the callback is
                // removed from I0.
                guide.I0.postDelayed(this, m4.h_2.N0);
            } else if (action == 18) {
                n1.l_2 dialogFragment = (n1.l_2) this.target;
                dialogFragment.o0.onDismiss(dialogFragment.w0);
            } else if (action == 19) {
                p_2 fragment = (p_2) this.target;
                if (fragment.Z != null) {
                    fragment.l().getClass();
                }
            } else if (action == 20) {
                ((n1.e0_2) this.target).x(true);
            } else if (action != 21) {
                if (action == 22) {
                    // Simulates a tap on the end icon, then skips its press animation so no ripple
                    // is left showing.
                    View endIcon = ((TextInputLayout) this.target).u.y;
                    endIcon.performClick();
                    endIcon.jumpDrawablesToCurrentState();
                } else if (action == 23) {
                    r1_2 view = (r1_2) this.target;
                    view.D = null;
                    view.drawableStateChanged();
                } else if (action == 24) {
                    Toolbar toolbar = (Toolbar) this.target;
                    ActionMenuView menuView = toolbar.s;
                    if (menuView != null) {
                        k_2 presenter = menuView.L;
                        if (presenter != null) {
                            presenter.n();
                        }
                    }
                } else if (action != 25) {
                    if (action == 26) {
                        DatePicker datePicker = (DatePicker) this.target;
                        // Holds the column indexes for the three date fields; a negative index
                        // means that field has no column and is skipped.
                        int[] columnIndexes = new int[3];
                        columnIndexes[0] = datePicker.M;
                        columnIndexes[1] = datePicker.L;
                        columnIndexes[2] = datePicker.N;
                        boolean atMinimum = true;
                        boolean atMaximum = true;
                        // Walks the fields from index 2 down to 0. atMinimum and atMaximum stay
                        // true only while every field processed so far equals the bound, so a
                        // narrower field is clamped to the bound only when all the wider fields
                        // already sit on it.
                        for (int i = 2; i >= 0; i--) {
                            int columnIndex = columnIndexes[i];
                            if (columnIndex >= 0) {
                                int field = DatePicker.U[i];
                                ArrayList columns = datePicker.u;
                                r1.e_2 column;
                                if (columns == null) {
                                    column = null;
                                } else {
                                    column = (r1.e_2) columns.get(columnIndex);
                                }
                                boolean minChanged;
                                if (atMinimum) {
                                    int min = datePicker.Q.get(field);
                                    // If the column list is null, column is null here and this
                                    // dereference throws.
                                    if (min == column.b) {
                                        minChanged = false;
                                    } else {
                                        column.b = min;
                                        minChanged = true;
                                    }
                                } else {
                                    int actualMinimum = datePicker.S.getActualMinimum(field);
                                    if (actualMinimum == column.b) {
                                        minChanged = false;
                                    } else {
                                        column.b = actualMinimum;
                                        minChanged = true;
                                    }
                                }
                                boolean maxChanged;
                                if (atMaximum) {
                                    int max = com.britetro.mobaravip.R.get(field);
                                    if (max == column.c) {
                                        maxChanged = false;
                                    } else {
                                        column.c = max;
                                        maxChanged = true;
                                    }
                                } else {
                                    int actualMaximum = datePicker.S.getActualMaximum(field);
                                    if (actualMaximum == column.c) {
                                        maxChanged = false;
                                    } else {
                                        column.c = actualMaximum;
                                        maxChanged = true;
                                    }
                                }
                                // These are updated after the current field's range is set, so
                                // they affect only the fields that come later in the loop.
                                atMinimum &= datePicker.S.get(field) == datePicker.Q.get(field);
                                atMaximum &= datePicker.S.get(field) == com.britetro.mobaravip.R.get(field);
                                if (minChanged || maxChanged) {
                                    datePicker.a(columnIndexes[i], column);
                                }
                                int index = columnIndexes[i];
                                int value = datePicker.S.get(field);
                                r1.e_2 current = (r1.e_2) datePicker.u.get(index);
                                if (current.a != value) {
                                    current.a = value;
                                    VerticalGridView grid = (VerticalGridView) datePicker.t.get(index);
                                    if (grid != null) {
                                        // The grid position is relative to the column's minimum;
                                        // for example, value 15 with minimum 1 selects position
                                        // 14.
                                        grid.setSelectedPosition(value - ((r1.e_2) datePicker.u.get(index)).b);
                                    }
                                }
                            }
                        }
                    } else if (action == 27) {
                        s9.e_2 session = (s9.e_2) this.target;
                        // The transition from state 2 to 3 happens only once; later runs find u is
                        // no longer 2 and do nothing.
                        if (session.u == 2) {
                            session.u = 3;
                            if (session.v == 2) {
                                session.v = 3;
                            }
                            s9.k_2 listener = session.t;
                            ((s9.p_2) listener).c(session.a());
                        }
                    } else if (action != 28) {
                        k6.e_2 settlingTracker = (k6.e_2) this.target;
                        // Clears the pending flag so the tracker can be posted again; it keeps
                        // re-posting while the drag helper is still settling.
                        settlingTracker.c = false;
                        BottomSheetBehavior behavior = (BottomSheetBehavior) settlingTracker.e;
                        f_2 dragHelper = behavior.g0;
                        if (dragHelper != null && dragHelper.f()) {
                            settlingTracker.a(settlingTracker.b);
                        } else if (behavior.f0 == 2) {
                            behavior.G(settlingTracker.b);
                        }
                    } else {
                        ((s9.p_2) this.target).h(false, "127.0.0.1", 3, Integer.toString(9050));
                        i_2.r().A(((s9.p_2) this.target).G);
                    }
                } else {
                    i_2 cleaner = (i_2) this.target;
                    cleaner.getClass();
                    // Processes cleared references for the lifetime of the thread.
                    while (true) {
                        try {
                            while (true) {
                                // remove() blocks until a reference is cleared, so this thread
                                // never returns on its own.
                                cleaner.p((q3.a_2) ((ReferenceQueue) cleaner.u).remove());
                            }
                        } catch (InterruptedException e) {
                            // The interrupt status is restored and the outer loop resumes waiting,
                            // so an interrupt does not stop this loop.
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else {
                flush();
            }
        } else {
            u3_2 event = (u3_2) this.target;
            x3_2 tracker = (x3_2) event.u.b;
            tracker.k();
            p1_2 app = (p1_2) tracker.t;
            v0_2 log = app.x;
            p1_2.m(log);
            log.F.a("Application going to the background");
            e1_2 prefs = app.w;
            p1_2.k(prefs);
            prefs.L.b(true);
            tracker.k();
            tracker.w = true;
            g_2 config = app.v;
            // The timer is stopped here only when y() is false.
            if (!config.y()) {
                long timestamp = event.t;
                w3_2 timer = tracker.y;
                timer.a(timestamp, false, false);
                timer.c.c();
            }
            long backgroundedAt = event.s;
            p1_2.m(log);
            log.E.b(Long.valueOf(backgroundedAt), "Application backgrounded at: timestamp_millis");
            t2_2 trigger = app.E;
            p1_2.l(trigger);
            trigger.k();
            p1_2 triggerApp = (p1_2) trigger.t;
            trigger.l();
            o3_2 service = triggerApp.p();
            service.k();
            service.l();
            boolean supported = true;
            if (service.r()) {
                q4_2 utils = ((p1_2) service.t).A;
                p1_2.k(utils);
                // When r() holds, the upload is sent only if S() is at least 242600; otherwise it
                // is always sent.
                supported = utils.S() >= 242600;
            }
            if (supported) {
                o3_2 uploadService = triggerApp.p();
                uploadService.k();
                uploadService.l();
                s4_2 appInfo = uploadService.A(true);
                uploadService.y(new j3_2(uploadService, appInfo, 2));
            }
            if (config.u(null, f0_2.O0)) {
                q4_2 utils = app.A;
                p1_2.k(utils);
                Context context = app.s;
                long latency;
                // A package matched by M() uses a fixed 1000 ms minimum latency; every other
                // package uses the configured E value.
                if (utils.M(context.getPackageName(), config.v)) {
                    latency = 1000L;
                } else {
                    latency = config.r(context.getPackageName(), f0_2.E);
                }
                p1_2.m(log);
                log.G.b(Long.valueOf(latency), "[sgtm] Scheduling batch upload with minimum latency in millis");
                p1_2.j(app.M);
                app.M.o(latency);
            }
        }
    }

    public DispatchRunnable(a1_2 target, boolean flag) {
        this.kind = 9;
        this.target = target;
    }

    public DispatchRunnable(m4_2 target, i1.m_2 options) {
        this.kind = 13;
        this.target = target;
    }

    /**
     * Runs l() while holding the lock on u, so it cannot run at the same time as other code that
     * synchronizes on that same object.
     */
    private final void flush() {
        synchronized (((m_2) this.target).u) {
            ((n5.c_2) ((m_2) this.target).v).l();
        }
    }
}
