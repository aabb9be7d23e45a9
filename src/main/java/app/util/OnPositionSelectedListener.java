package app.util;

/** Receives the position picked in a list dialog. */
public interface OnPositionSelectedListener {
    void onPositionSelected(int position);
}
