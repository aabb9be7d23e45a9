package delegate;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Stands for AppCompat's listener on the action mode view's fade-out: when the fade ends the view
 * is hidden and the host forgets the animation.
 */
public final class FadeOutListener extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public FadeOutListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(View view) {
        // GONE rather than INVISIBLE, so the view stops taking layout space.
        view.setVisibility(View.GONE);
        // Only a DataHolder owner's previous host forgets its animation. For any other owner, only
        // the view is hidden.
        if (owner instanceof app.data.db.DataHolder) {
            ((ActionModeHost) ((app.data.db.DataHolder) owner).previous).fadeAnimation = null;
        }
    }
}
