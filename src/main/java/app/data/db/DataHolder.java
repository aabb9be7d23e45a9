/*
 * Pairs two final slots, current and previous, whose types are set by whichever constructor ran.
 * Each role's methods cast the slots back to the types they need. One role caches a manager per
 * Lifecycle in a HashMap and builds missing ones through a ManagerFactory. Another passes a
 * fetcher's success or failure to a SourceLoader's callback, but only while the given binding is
 * still the loader's active one. Other roles fill a shared ShapePath, drive an action mode's
 * prepare and finish steps against an ActionModeHost, clear a SparseIntArray and fail pending
 * TaskCompletionSource entries, so each method must be called on a holder built for its role.
 */
package app.data.db;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.leanback.widget.a1_2;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.common.api.ApiException;

import androidx.collection.SimpleArrayMap;

import com.google.android.gms.common.api.Status;
import com.britetro.mobaravip.data.local.db.AppDatabase_Impl;

import com.bumptech.glide.manager.RequestManagerTreeNode;

import delegate.ActionModeHost;
import delegate.FadeOutListener;

import androidx.fragment.app.FragmentManager;

import frame.FrameBindingBase;

import java.util.Collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import key.SourceKey;

import manager.LifecycleHolder;
import manager.LifecycleRemover;
import manager.ManagerFactory;

import menu.InternalMenu;
import menu.MenuWrapper;

import mode.ActionModeBase;
import mode.ActionModeWrapper;

import render.ShapeOwner;

import app.shape.ShapePath;

import source.CacheStrategy;
import source.FetchCallback;
import source.SourceLoader;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.bumptech.glide.util.Util;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

public class DataHolder implements com.bumptech.glide.load.data.c_2 {
    /**
     * Depending on the constructor, this holds a HashMap of managers, a ShapePath, a
     * SparseIntArray, a synchronized map, an Intent, the database or a caller-supplied object;
     * each method casts it to the one type it expects.
     */
    public final Object current;
    public final Object previous;

    public DataHolder(Object previous, Object current) {
        this.previous = previous;
        this.current = current;
    }

    /**
     * When spanCount is 1 or more, filled always stays below spanCount, so the loop counts only
     * complete groups and equals itemCount / spanCount. For example, 5 items with span 2 give 2,
     * and the fifth item is left in an open group; an itemCount of zero or less gives 0.
     */
    public static int countSpans(int itemCount, int spanCount) {
        int groups = 0;
        int filled = 0;
        for (int index = 0; index < itemCount; index++) {
            int next = filled + 1;
            if (next == spanCount) {
                groups++;
                filled = 0;
            } else {
                // This branch is reached only when spanCount is 0 or less. Every item then counts
                // as a group and the final check adds one more, so 3 items with span 0 give 4, and
                // 0 items give 1.
                if (next > spanCount) {
                    groups++;
                    filled = 1;
                } else {
                    filled = next;
                }
            }
        }
        return filled + 1 > spanCount ? groups + 1 : groups;
    }

    /**
     * Returns the manager cached for this lifecycle while its entry remains, and ignores isRequest
     * for it. On a miss it creates the manager, stores it, attaches a LifecycleRemover holding
     * this holder and the lifecycle, and invokes k on the new manager when isRequest is true.
     */
    public com.bumptech.glide.r_2 getOrCreateManager(Context context, com.bumptech.glide.c_2 glide, Lifecycle lifecycle, FragmentManager fragmentManager, boolean isRequest) {
        // The cache is a plain HashMap, so all access is kept on the main thread.
        Util.assertMainThread();
        HashMap map = (HashMap) this.current;
        com.bumptech.glide.r_2 existing = (com.bumptech.glide.r_2) map.get(lifecycle);
        if (existing == null) {
            LifecycleHolder holder = new LifecycleHolder(lifecycle);
            ManagerFactory factory = (ManagerFactory) this.previous;
            RequestManagerTreeNode treeNode = Collections::emptySet;
            com.bumptech.glide.r_2 created = factory.build(glide, holder, treeNode, context);
            map.put(lifecycle, created);
            holder.addListener(new LifecycleRemover(this, lifecycle));
            if (isRequest) {
                created.k();
            }
            return created;
        } else {
            return existing;
        }
    }

    /**
     * This is the failure callback. The loader's loadingData must be non-null and the very same
     * object as this holder's binding, so a failure from a fetch that is no longer active is
     * dropped.
     */
    @Override
    public void c(Exception exc) {
        SourceLoader loader = (SourceLoader) this.previous;
        FrameBindingBase binding = (FrameBindingBase) this.current;
        FrameBindingBase loadingData = loader.loadingData;
        if (loadingData != null && loadingData == binding) {
            SourceLoader activeLoader = (SourceLoader) this.previous;
            FrameBindingBase activeBinding = (FrameBindingBase) this.current;
            activeLoader.callback.onFetchFailed(activeLoader.originalKey, exc, activeBinding.fetcher, activeBinding.fetcher.d());
        }
    }

    /**
     * Ignores its argument and returns the owner held in previous; for a holder built with kind 4,
     * that owner is null.
     */
    public Object getInner(ShapePath shapePath) {
        return (ShapeOwner) this.previous;
    }

    /**
     * Overwrites every field of the single ShapePath this holder owns, so a caller that kept the
     * path from an earlier call will see the new values.
     */
    public Object fillParams(float startX, float startY, Object startValue, Object endValue, float endX, float endY, float fraction) {
        ShapePath shapePath = (ShapePath) this.current;
        shapePath.startX = startX;
        shapePath.startY = startY;
        shapePath.startValue = startValue;
        shapePath.endValue = endValue;
        shapePath.endX = endX;
        shapePath.endY = endY;
        shapePath.fraction = fraction;
        return getInner(shapePath);
    }

    /**
     * This is the success callback, and it applies the same active-binding check as c.
     */
    @Override
    public void f(Object data) {
        SourceLoader loader = (SourceLoader) this.previous;
        FrameBindingBase binding = (FrameBindingBase) this.current;
        FrameBindingBase loadingData = loader.loadingData;
        if (loadingData != null && loadingData == binding) {
            SourceLoader activeLoader = (SourceLoader) this.previous;
            FrameBindingBase activeBinding = (FrameBindingBase) this.current;
            CacheStrategy cacheStrategy = activeLoader.helper.cacheStrategy;
            // Non-null data that cacheStrategy.isCacheable accepts for the fetcher's d() value is
            // parked in dataToCache, and the loader is rescheduled with 2. Null data, or data the
            // strategy rejects, goes straight to onFetchReady.
            if (data != null && cacheStrategy.isCacheable(activeBinding.fetcher.d())) {
                activeLoader.dataToCache = data;
                activeLoader.callback.reschedule(2);
                return;
            }
            SourceLoader readyLoader = (SourceLoader) this.previous;
            FetchCallback callback = readyLoader.callback;
            SourceKey sourceKey = ((FrameBindingBase) this.current).sourceKey;
            FrameBindingBase readyBinding = (FrameBindingBase) this.current;
            callback.onFetchReady(sourceKey, data, readyBinding.fetcher, readyBinding.fetcher.d(), ((SourceLoader) this.previous).originalKey);
        }
    }

    /**
     * Clears only the array in current; the array in previous is left as it is.
     */
    public void clearIndexCache() {
        ((SparseIntArray) this.current).clear();
    }

    /**
     * The callback's onDestroyActionMode runs first. After that, a pending popup runnable is
     * removed, any running fade is cancelled before a new fade to alpha 0 starts, actionMode is
     * cleared, insets are requested, and afterActionModeFinished runs last.
     */
    public void finishActionMode(ActionModeBase mode) {
        a1_2 wrapper = (a1_2) this.current;
        ((ActionMode.Callback) wrapper.b).onDestroyActionMode(wrapper.k(mode));
        ActionModeHost host = (ActionModeHost) this.previous;
        if (host.actionModePopup != null) {
            host.window.getDecorView().removeCallbacks(host.showPopupRunnable);
        }
        if (host.actionModeView != null) {
            ViewPropertyAnimatorCompat fadeAnimation = host.fadeAnimation;
            if (fadeAnimation != null) {
                fadeAnimation.cancel();
            }
            ViewPropertyAnimatorCompat animation = ViewCompat.animate(host.actionModeView);
            animation.alpha(0.0f);
            host.fadeAnimation = animation;
            animation.setListener(new FadeOutListener(2, this));
        }
        host.actionMode = null;
        ViewGroup viewGroup = host.subDecor;
        ViewCompat.requestApplyInsets(viewGroup);
        host.afterActionModeFinished();
    }

    /**
     * Requests insets before the callback runs. Each original Menu is wrapped once and its
     * MenuWrapper is kept in the wrapper's map, so repeated prepares hand the callback the same
     * wrapper; a menu that is not an InternalMenu fails the cast on its first prepare.
     */
    public boolean prepareActionMode(ActionModeBase mode, Menu menu) {
        ViewGroup viewGroup = ((ActionModeHost) this.previous).subDecor;
        ViewCompat.requestApplyInsets(viewGroup);
        a1_2 wrapper = (a1_2) this.current;
        ActionMode.Callback callback = (ActionMode.Callback) wrapper.b;
        ActionModeWrapper wrappedMode = wrapper.k(mode);
        SimpleArrayMap menus = (SimpleArrayMap) wrapper.e;
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            InternalMenu internalMenu = (InternalMenu) menu;
            MenuWrapper menuWrapper = new MenuWrapper((Context) wrapper.c, internalMenu);
            menus.put(menu, menuWrapper);
            wrappedMenu = menuWrapper;
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu);
    }

    /**
     * An entry is selected when includeAll is true or its Boolean value is true. Each map is
     * copied while its own lock is held, so the loops run over snapshots and no lock is held while
     * tasks complete.
     */
    public void notifyListeners(boolean includeAll, Status status) {
        HashMap resultMap;
        synchronized (((Map) this.current)) {
            resultMap = new HashMap((Map) this.current);
        }
        HashMap taskMap;
        synchronized (((Map) this.previous)) {
            taskMap = new HashMap((Map) this.previous);
        }
        for (Map.Entry entry : (Set<Map.Entry>) resultMap.entrySet()) {
            if (includeAll || ((Boolean) entry.getValue()).booleanValue()) {
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }
        // Each selected pending task is failed with an ApiException carrying the given status.
        for (Map.Entry taskEntry : (Set<Map.Entry>) taskMap.entrySet()) {
            if (includeAll || ((Boolean) taskEntry.getValue()).booleanValue()) {
                TaskCompletionSource task = (TaskCompletionSource) taskEntry.getKey();
                ApiException exception = new ApiException(status);
                task.trySetException(exception);
            }
        }
    }

    public DataHolder(ManagerFactory managerFactory) {
        this.current = new HashMap();
        this.previous = managerFactory;
    }

    /**
     * previous gets a TableInsertAdapter of kind 0, which writes epg_program_table rows, and
     * insertAdapter points at that same instance.
     */
    public DataHolder(AppDatabase_Impl database) {
        this.current = database;
        this.previous = new TableInsertAdapter(0);
        this.database = database;
        this.insertAdapter = (TableInsertAdapter) this.previous;
    }

    /** Set by the database constructor: the EPG program DAO's database and insert adapter. */
    public AppDatabase_Impl database;
    /**
     * Both fields stay null for every other constructor.
     */
    public TableInsertAdapter insertAdapter;

    public DataHolder(ShapeOwner owner) {
        this.current = new ShapePath(0);
        this.previous = owner;
    }

    public DataHolder(Intent intent, ArrayList items) {
        this.current = intent;
        this.previous = items;
    }

    /**
     * Kind 4 gives a ShapePath with no owner. Kind 6 gives two synchronized WeakHashMaps for
     * notifyListeners, whose entries drop once their keys are no longer strongly reachable. Every
     * other kind gives two SparseIntArrays for clearIndexCache.
     */
    public DataHolder(int kind) {
        switch (kind) {
            case 4:
                this.current = new ShapePath(0);
                this.previous = null;
                break;
            case 6:
                this.current = Collections.synchronizedMap(new WeakHashMap());
                this.previous = Collections.synchronizedMap(new WeakHashMap());
                break;
            default:
                this.current = new SparseIntArray();
                this.previous = new SparseIntArray();
                break;
        }
    }
}
