package com.britetro.mobaravip.ui.live;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.a1_2;
import androidx.lifecycle.x0_2;
import androidx.lifecycle.y0_2;
import androidx.lifecycle.z0_2;

import app.live.coroutine.SuspendTask;

import com.google.android.gms.internal.measurement.h5_2;
import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.epg.EpgProgram;

import java.util.concurrent.atomic.AtomicReference;

import lb.e0_2;
import lb.g1_2;

/**
 * Detail pane for the program guide; it reuses the guide layout and fills the title, time range
 * and description views for the focused program.
 */
public final class ProgramDetailFragment extends m4.h_2<EpgProgram> {

    public LiveViewModel viewModel;

    @Override
    public final void E(Bundle bundle) {
        super.E(bundle);
        d.l_2 activity = S();
        z0_2 store = activity.f();
        x0_2 factory = activity.h();
        u1.c_2 extras = activity.d();

        db.h_2.e(store, "store");
        db.h_2.e(factory, "factory");
        a1_2 provider = new a1_2(store, factory, extras);
        db.e_2 descriptor = db.p_2.a(LiveViewModel.class);
        String key = descriptor.b();
        if (key == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches the default key used by the lifecycle ViewModelProvider, so every
        // fragment built on this activity's store gets the same LiveViewModel instance.
        viewModel = (LiveViewModel) provider.o(descriptor, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key));
    }

    @Override
    public final void N() {
        // Sets the resumed flag before subscribing, so the guide state is observed again each time
        // the fragment resumes.
        U = true;
        observeUiState();
    }

    @Override
    public final void P(View view, Bundle bundle) {
        db.h_2.e(view, "view");
        super.P(view, bundle);

        // Hide the time-of-day filter
        View timeOfDayFilter = view.findViewById(R.id.cyneren_time_of_day_filter);
        if (timeOfDayFilter != null) {
            timeOfDayFilter.setVisibility(View.GONE);
        }

        // Clear flags 0x1800 on the grid's layout
        View grid = view.findViewById(R.id.cyneren_grid);
        // The grid is only touched when it is the leanback grid type; any other view type leaves
        // its flags unchanged.
        if (grid instanceof androidx.leanback.widget.g_2) {
            ((androidx.leanback.widget.g_2) grid).e1.C &= ~0x1800;
        }

        // Set the detail divider to 3dp
        View divider = view.findViewById(R.id.cyneren_detail_divider);
        if (divider != null) {
            ViewGroup.LayoutParams params = divider.getLayoutParams();
            // Converts 3dp to pixels; at density 2.0 the height becomes 6 px.
            params.height = (int) (3 * s().getDisplayMetrics().density);
            divider.setLayoutParams(params);
        }
    }

    @Override
    public final void g0(n4.c_2 program) {
        showProgramDetails(program);
    }

    @Override
    public final void h0(n4.c_2 program) {
        showProgramDetails(program);
    }

    @Override
    public final void i0() {
        observeUiState();
    }

    public final void observeUiState() {
        // Resets the guide to its initial state before the new collection starts.
        j0(m4.e_2.a);
        androidx.lifecycle.y_2 lifecycle = this.f0;
        db.h_2.e(lifecycle, "<this>");
        y0_2 holder = lifecycle.a;
        androidx.lifecycle.r_2 scope;
        // Lazily creates the lifecycle coroutine scope; the compare-and-set loop makes sure that
        // when two callers race, one scope wins and both use it.
        outer:
        while (true) {
            scope = (androidx.lifecycle.r_2) ((AtomicReference) holder.a).get();
            if (scope != null) {
                break;
            }
            g1_2 context = new g1_2(null);
            tb.e_2 mainDispatcher = e0_2.a;
            sa.h_2 coroutineContext = h5_2.z(context, qb.n_2.a.w);
            scope = new androidx.lifecycle.r_2(lifecycle, coroutineContext);
            AtomicReference ref = (AtomicReference) holder.a;
            do {
                // Only the thread that installs the scope launches its lifecycle-observer
                // coroutine, so that coroutine starts exactly once.
                if (ref.compareAndSet(null, scope)) {
                    tb.e_2 unusedDispatcher = e0_2.a;
                    lb.w_2.l(scope, qb.n_2.a.w, new androidx.lifecycle.q_2(scope, null, 0), 2);
                    break outer;
                }
            } while (ref.get() == null);
        }

        // Launches the collection in the shared scope, so it ends when the fragment's lifecycle is
        // destroyed.
        lb.w_2.l(scope, null, new SuspendTask(this, null, 1), 3);
    }

    /**
     * Accepts a null program, which clears the title and description and hides the metadata line.
     */
    public final void showProgramDetails(n4.c_2 program) {
        View rootView = W;
        if (rootView != null) {
            TextView titleView = rootView.findViewById(R.id.cyneren_detail_title);
            if (titleView != null) {
                // A program with no title shows an empty string rather than leaving old text on
                // screen.
                String title = program != null ? program.f : null;
                titleView.setText(title != null ? title : "");
            }

            dc.a_2 formatter = dc.a_2.b("HH:mm");
            bc.q_2 zone = bc.q_2.x;
            // The formatter is rebuilt only when its zone differs from the target zone.
            if (!h5_2.j(formatter.f, zone)) {
                formatter = new dc.a_2(formatter.a, formatter.b, formatter.c, formatter.d, formatter.e, zone);
            }
            TextView metadataView = rootView.findViewById(R.id.cyneren_detail_metadata);
            if (program != null) {
                // Start and end are passed as epoch values; for example 09:00 to 10:30 shows "from
                // 09:00 to 10:30".
                String startTime = formatter.a(bc.e_2.S(program.b));
                String endTime = formatter.a(bc.e_2.S(program.c));
                String metadata = "from " + startTime + " to " + endTime;
                if (metadataView != null) metadataView.setText(metadata);
                if (metadataView != null) metadataView.setVisibility(View.VISIBLE);
            } else {
                if (metadataView != null) metadataView.setVisibility(View.GONE);
            }

            TextView descriptionView = rootView.findViewById(R.id.cyneren_detail_description);
            if (descriptionView != null) {
                EpgProgram epgProgram = program != null ? (EpgProgram) program.g : null;
                String description = epgProgram != null ? epgProgram.description : null;
                if (description != null) {
                    // A blank description is treated the same as a missing one and shows as empty
                    // text.
                    if (jb.i_2.V(description)) {
                        description = null;
                    }
                }
                descriptionView.setText(description != null ? description : "");
            }

            View imageView = rootView.findViewById(R.id.cyneren_detail_image);
            if (imageView != null) imageView.setVisibility(View.GONE);
        }
    }
}
