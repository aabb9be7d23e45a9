/*
 * Fills a detail panel with a title, a time range and a description taken from an entry backed by
 * an EpgProgram, using a LiveViewModel shared with the hosting activity. Once the view exists, it
 * hides the time-of-day filter, keeps focus from leaving the grid and sets the detail divider's
 * height. Both g0 and h0 fill the panel through showProgramDetails. Both onStart and i0 go through
 * observeUiState, which passes m4.e_2.a to j0 and then hands lb.w_2.l a SuspendTask bound to this
 * fragment, together with its lifecycle scope.
 */
package com.britetro.mobaravip.ui.live;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import app.live.coroutine.SuspendTask;

import com.egeniq.androidtvprogramguide.CyneRenGridView;
import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.epg.EpgProgram;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;

public final class ProgramDetailFragment extends m4.h_2<EpgProgram> {

    public LiveViewModel viewModel;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scoping the ViewModelProvider to the activity gives this fragment the same LiveViewModel
        // instance as the other fragments of that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(LiveViewModel.class);
    }

    @Override
    public final void onStart() {
        super.onStart();
        observeUiState();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Hide the time-of-day filter
        View timeOfDayFilter = view.findViewById(R.id.cyneren_time_of_day_filter);
        if (timeOfDayFilter != null) {
            timeOfDayFilter.setVisibility(View.GONE);
        }

        // Clear flags 0x1800 on the grid's layout
        View grid = view.findViewById(R.id.cyneren_grid);
        if (grid instanceof CyneRenGridView) {
            ((CyneRenGridView) grid).setFocusOutAllowed(false, false);
        }

        // Set the detail divider to 3dp
        View divider = view.findViewById(R.id.cyneren_detail_divider);
        if (divider != null) {
            ViewGroup.LayoutParams params = divider.getLayoutParams();
            // Density converts 3dp to pixels and the cast truncates: density 2.0 gives 6px, and
            // density 1.5 gives 4px.
            params.height = (int) (3 * getResources().getDisplayMetrics().density);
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
        j0(m4.e_2.a);
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);

        // The scope passed here belongs to this fragment's lifecycle and is cancelled when that
        // lifecycle is destroyed.
        lb.w_2.l(scope, null, new SuspendTask(this, null, 1), 3);
    }

    public final void showProgramDetails(n4.c_2 program) {
        View rootView = getView();
        // Without a view, either before it is created or after it is destroyed, the call does
        // nothing.
        if (rootView != null) {
            TextView titleView = rootView.findViewById(R.id.cyneren_detail_title);
            if (titleView != null) {
                String title = program != null ? program.f : null;
                titleView.setText(title != null ? title : "");
            }

            // Times appear as 24-hour HH:mm in the device time zone, as in "from 20:00 to 21:30",
            // and a null program hides this line instead.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault());
            TextView metadataView = rootView.findViewById(R.id.cyneren_detail_metadata);
            if (program != null) {
                String startTime = formatter.format(Instant.ofEpochMilli(program.b));
                String endTime = formatter.format(Instant.ofEpochMilli(program.c));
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
                    // A blank description, such as one of only spaces, shows as empty text, the
                    // same as a missing one.
                    if (kotlin.text.StringsKt.isBlank(description)) {
                        description = null;
                    }
                }
                descriptionView.setText(description != null ? description : "");
            }

            View imageView = rootView.findViewById(R.id.cyneren_detail_image);
            // The image view is hidden for every program, since nothing here loads an image into
            // it.
            if (imageView != null) imageView.setVisibility(View.GONE);
        }
    }
}
