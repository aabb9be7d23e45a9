/*
 * Binds a list of MenuItem objects to home-screen menu cards in a RecyclerView. onCreateViewHolder
 * inflates layoutResId and wraps it in a MenuViewHolder. onBindViewHolder sets the label and icon,
 * then paints the card with a rounded two-colour gradient chosen by the item's type. Callers
 * assign the public fields directly, and MenuViewHolder reads homeFragment when a card is clicked.
 */
package app.browse;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.britetro.mobaravip.data.model.MenuItem;
import com.britetro.mobaravip.ui.home.BaseHomeFragment;

import java.util.ArrayList;

public final class MenuAdapter extends RecyclerView.Adapter {
    /**
     * Every element must be a MenuItem, since bind casts it. A null list counts as empty.
     */
    public ArrayList items;
    public BaseHomeFragment homeFragment;
    public Context context;
    /**
     * Must name a layout containing button_label and button_icon, because MenuViewHolder looks
     * both up. menu_card may be absent.
     */
    public int layoutResId;

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
        MenuItem item = (MenuItem) items.get(position);
        menuViewHolder.label.setText(item.getTitle());
        menuViewHolder.icon.setImageResource(item.getIconResId());

        // Converts the 16 dp corner radius to pixels; for example, density 2.0 gives a 32 px
        // radius.
        float density = context.getResources().getDisplayMetrics().density;
        int[] colors;

        switch (item.getType()) {
            case LIVE:
                colors = new int[]{Color.parseColor("#DC2626"), Color.parseColor("#B91C1C")};
                break;
            case MOVIES:
                colors = new int[]{Color.parseColor("#2563EB"), Color.parseColor("#1D4ED8")};
                break;
            case SERIES:
                colors = new int[]{Color.parseColor("#9333EA"), Color.parseColor("#7E22CE")};
                break;
            case FAVOURITES:
                colors = new int[]{Color.parseColor("#DB2777"), Color.parseColor("#BE185D")};
                break;
            case CONTINUE_WATCHING:
                colors = new int[]{Color.parseColor("#16A34A"), Color.parseColor("#15803D")};
                break;
            case SETTINGS:
                colors = new int[]{Color.parseColor("#475569"), Color.parseColor("#334155")};
                break;
            // Types without a case of their own, REFRESH among them, get the same pair as
            // SETTINGS.
            default:
                colors = new int[]{Color.parseColor("#475569"), Color.parseColor("#334155")};
                break;
        }

        // A new drawable is built on each bind, with the gradient running from top-left to
        // bottom-right.
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
        gradient.setCornerRadius(16.0f * density);

        View cardView = menuViewHolder.card;
        // If the layout has no menu_card, the label and icon are still bound but the card gets no
        // gradient.
        if (cardView != null) {
            cardView.setBackground(gradient);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new MenuViewHolder(this, view);
    }
}
