package app.browse;

import android.widget.TextView;

/** A row holding one label; FocusSelectionListener kind 5 marks the label selected while the row has focus. */
public final class ItemViewHolder {
    /**
     * This is not a RecyclerView.ViewHolder, and label stays null until the creating code sets it.
     */
    public TextView label;
}
