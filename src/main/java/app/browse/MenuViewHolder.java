/*
 * Holds one home-menu card and turns a click on it into navigation. It resolves the clicked
 * MenuItem through the adapter attached to the fragment's nav list, then starts the matching
 * activity. For REFRESH it shows a confirmation dialog whose yes button passes the fragment to
 * ActionClickListener. A click does anything only when the adapter's homeFragment is set, and the
 * fragment's activity must be a HomeActivity.
 */
package app.browse;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.ActionClickListener;
import app.settings.DismissClickListener;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.MenuItem;
import com.britetro.mobaravip.ui.continue_watching.ContinueWatchingActivity;
import com.britetro.mobaravip.ui.favourite.FavouriteActivity;
import com.britetro.mobaravip.ui.home.BaseHomeFragment;
import com.britetro.mobaravip.ui.home.HomeActivity;
import com.britetro.mobaravip.ui.live.LiveActivity;
import com.britetro.mobaravip.ui.movies.MoviesActivity;
import com.britetro.mobaravip.ui.series.SeriesActivity;
import com.britetro.mobaravip.ui.settings.SettingsActivity;

public final class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView label;
    public final ImageView icon;
    public final CardView card;

    /**
     * The adapter that created this holder; a click reads only its homeFragment, while the item
     * itself comes from the nav list's current adapter.
     */
    public final MenuAdapter adapter;

    public MenuViewHolder(MenuAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        label = view.findViewById(R.id.button_label);
        icon = view.findViewById(R.id.button_icon);
        card = view.findViewById(R.id.menu_card);
        // The whole card view takes the click, not only the label or icon.
        view.setOnClickListener(this);
        view.setOnFocusChangeListener(new FocusSelectionListener(2, this));
    }

    @Override
    public void onClick(View v) {
        BaseHomeFragment homeFragment = adapter.homeFragment;
        if (homeFragment == null) {
            return;
        }
        // Read before any lookup; a holder with no bound position (during an update or a removal)
        // does nothing.
        int position = getBindingAdapterPosition();
        // requireActivity throws if the fragment is not attached, and the cast throws
        // ClassCastException unless the host is a HomeActivity.
        HomeActivity activity = (HomeActivity) homeFragment.requireActivity();

        RecyclerView recyclerView = homeFragment.getNavList();
        // This local shadows the field. If the nav list is null or holds another adapter type, it
        // stays null and the click does nothing.
        MenuAdapter adapter = null;
        if (recyclerView != null && recyclerView.getAdapter() instanceof MenuAdapter) {
            adapter = (MenuAdapter) recyclerView.getAdapter();
        }

        if (adapter != null && position != RecyclerView.NO_POSITION) {
            // The position comes from the adapter this holder is bound to and is used on the nav
            // list's adapter, which is the same object when the card belongs to that list.
            MenuItem item = (MenuItem) adapter.items.get(position);
            // A type with no case here falls through and the click has no effect.
            switch (item.getType()) {
                case LIVE:
                    Intent intent = new Intent(activity, LiveActivity.class);
                    intent.putExtra("id", "EXOPlayer");
                    activity.startActivity(intent);
                    break;
                case MOVIES:
                    activity.startActivity(new Intent(activity, MoviesActivity.class));
                    break;
                case SERIES:
                    activity.startActivity(new Intent(activity, SeriesActivity.class));
                    break;
                case FAVOURITES:
                    activity.startActivity(new Intent(activity, FavouriteActivity.class));
                    break;
                case CONTINUE_WATCHING:
                    activity.startActivity(new Intent(activity, ContinueWatchingActivity.class));
                    break;
                case REFRESH:
                    // Inflated with a null root because the dialog supplies the parent once
                    // setView attaches it.
                    View dialogView = homeFragment.getLayoutInflater().inflate(R.layout.dialog_message, null);
                    TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
                    TextView dialogMessage = dialogView.findViewById(R.id.dialog_text);
                    Button yesButton = dialogView.findViewById(R.id.yes_button);
                    Button noButton = dialogView.findViewById(R.id.cancel_button);

                    dialogTitle.setText(R.string.refresh_content);
                    dialogMessage.setText(R.string.refresh_content_message);
                    yesButton.setText(R.string.yes);
                    noButton.setText(R.string.cancel);

                    AlertDialog dialog = new AlertDialog.Builder(homeFragment.requireContext())
                            .setView(dialogView)
                            .create();
                    // A transparent window background lets the dialog layout's own background show
                    // instead of the default frame.
                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    dialog.show();

                    // Listeners are attached after show() on views of the shown layout, so they
                    // take effect for the first tap. Cancel hands the dialog to
                    // DismissClickListener.
                    noButton.setOnClickListener(new DismissClickListener(dialog, 6));
                    yesButton.setOnClickListener(new ActionClickListener(homeFragment, 1, dialog));
                    break;
                case SETTINGS:
                    activity.startActivity(new Intent(activity, SettingsActivity.class));
                    break;
            }
        }
    }
}
