/*
 * Runs one of three UI tasks picked by kind, casting target to the type that branch expects; any
 * other kind does nothing. Kinds 6 and 8 repost this same instance every 100 ms until the player
 * buttons they look for exist, then attach click listeners that receive this runnable. Kind 17
 * passes one timestamp to the guide and its visible items, then always reposts itself with delay
 * N0.
 */
package app.tasks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.egeniq.androidtvprogramguide.item.CyneRenItemView;
import com.britetro.mobaravip.R;
import com.britetro.mobaravip.ui.live.PlayerClickListener;
import com.britetro.mobaravip.ui.live.LiveFragment;

import listeners.ScreenClickListener;

import vod.VodPlayerFragment;

// Runs one of several merged callbacks, chosen by kind.
public final class DispatchRunnable implements Runnable {
    /**
     * Chooses the branch in run; a target of the wrong type only fails, with ClassCastException,
     * when run executes.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 6 binds the live player's buttons, kind 8 the VOD player's, kind 17 refreshes the
        // program guide's clock.
        int action = this.kind;
        if (action == 6) {
            LiveFragment liveBaseFragment = (LiveFragment) this.target;
            View aspectRatioButton = liveBaseFragment.playerView.findViewById(R.id.aspect_ratio);
            boolean aspectRatioBound = false;
            if (aspectRatioButton != null) {
                // The listener gets this runnable; its second argument (0 here, 1 for search)
                // tells the two buttons apart.
                aspectRatioButton.setOnClickListener(new PlayerClickListener(this, 0));
                aspectRatioBound = true;
            }
            View searchButton = liveBaseFragment.playerView.findViewById(R.id.search);
            boolean searchBound = false;
            if (searchButton != null) {
                searchButton.setOnClickListener(new PlayerClickListener(this, 1));
                searchBound = true;
            }
            // Retries when either button is missing, so a button found earlier is given a fresh
            // listener again on the next pass.
            if (!aspectRatioBound || !searchBound) {
                liveBaseFragment.playerView.postDelayed(this, 100);
            }
        } else if (action == 8) {
            VodPlayerFragment screen = (VodPlayerFragment) this.target;
            View aspectRatioButton = screen.controllerView.findViewById(R.id.aspect_ratio);
            if (aspectRatioButton != null) {
                aspectRatioButton.setOnClickListener(new ScreenClickListener(2, this));
            } else {
                // No retry limit: this keeps polling every 100 ms while the button is absent.
                screen.controllerView.postDelayed(this, 100);
            }
        } else if (action == 17) {
            // Read once so the guide and every item get the same instant.
            long now = System.currentTimeMillis();
            m4.h_2 guide = (m4.h_2) this.target;
            guide.l0(now);
            // l0 has already run; only the per-item walk depends on r0.
            if (guide.r0) {
                int rowCount = guide.e0().getChildCount();
                // Walks only child views currently attached to the guide and each row, not every
                // adapter item.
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
            // Reposted on every run, so the task repeats every N0 milliseconds for as long as I0
            // keeps running posted tasks.
            guide.I0.postDelayed(this, m4.h_2.N0);
        }
    }
}
