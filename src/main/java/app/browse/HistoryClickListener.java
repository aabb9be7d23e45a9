/*
 * Callback for opening or removing a watch-history entry, identified by its position.
 */
package app.browse;

import android.view.View;

public interface HistoryClickListener {
    void onHistoryClick(int position, View view);
    void onHistoryRemove(int position);
}
