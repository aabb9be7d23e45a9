package app.browse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A home row: its title and the horizontal list of its posters. */
public final class CompositeViewHolder extends RecyclerView.ViewHolder {
    public TextView label;
    public RecyclerView movieRecycler;

    /**
     * Neither field is set here; both stay null until the code that creates the holder assigns
     * them.
     */
    public CompositeViewHolder(View itemView) {
        super(itemView);
    }
}
