package androidx.media3.common;

import app.ui.base.BaseViewModel;
import app.util.MessageListener;

import io.reactivex.rxjava3.functions.Consumer;

/** The app's result handlers that carry one target; the kind picks the job. */
public final class x_2 implements Consumer<Object>, MessageListener {
    public final int kind;
    public final Object target;

    public x_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // accept handles kinds 19, 13 and 26 only. showUpdateButton handles only 11 and h only 30;
        // any other pairing throws.
        switch (kind) {
            case 19:
                // A failed settings lookup ends the loading state.
                ((BaseViewModel) target).setLoading(false);
                return;
            case 13:
                // The continue-watching row of Home.
                ((com.britetro.mobaravip.ui.home.HomeViewModel) target).watchHistory.setValue((java.util.List) value);
                return;
            case 26: {
                // A movie played again: its history row gets the current time and is saved.
                com.britetro.mobaravip.data.model.WatchHistory history = (com.britetro.mobaravip.data.model.WatchHistory) value;
                // The time is set before the save, so the stored row carries it.
                history.setLastWatchedTimestamp(System.currentTimeMillis());
                ((BaseViewModel) target).repository.saveWatchHistory(history);
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public final void showUpdateButton() {
        if (kind == 11) {
            // The download ended without installing: the update button comes back.
            app.settings.UserSettingsFragment fragment = (app.settings.UserSettingsFragment) target;
            // The progress bar is hidden before the button shows, so the two are never visible
            // together.
            fragment.binding2.progressBar.setVisibility(android.view.View.GONE);
            fragment.binding2.updateButton.setVisibility(android.view.View.VISIBLE);
            return;
        }
        throw new IllegalArgumentException("kind " + kind);
    }

    /** A VPN state and its message; kind 30 draws it on the VPN settings page, on the main thread. */
    public final void h(String state, String message) {
        if (kind == 30) {
            // Views may only be touched on the main thread, and h can be called from any thread,
            // so the update is posted to the main looper.
            new android.os.Handler(android.os.Looper.getMainLooper())
                    .post(new androidx.media3.common.util.MultiTaskRunnable(target, state, message, 6));
            return;
        }
        throw new IllegalArgumentException("kind " + kind);
    }
}
