/*
 * Applies a typeface to the TypefaceTarget found as the holder's target and refreshes the target
 * only when it reports a change. Setting cancelled beforehand makes both callbacks do nothing.
 */
package app.font;

import android.graphics.Typeface;

import app.delegate.DelegatingHandler;
import app.text.TypefaceTarget;

import com.bumptech.glide.e_2;

public final class FontResultCallback extends e_2 {
    public boolean cancelled;
    public final DelegatingHandler holder;
    public final Typeface typeface;

    public FontResultCallback(DelegatingHandler holder, Typeface typeface) {
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override
    public final void u(int reason) {
        if (!this.cancelled) {
            TypefaceTarget target = (TypefaceTarget) holder.target;
            if (target.applyTypeface(this.typeface)) {
                target.refresh(false);
            }
        }
    }

    @Override
    public final void v(Typeface typeface, boolean synchronous) {
        if (!this.cancelled) {
            TypefaceTarget target = (TypefaceTarget) holder.target;
            if (target.applyTypeface(typeface)) {
                target.refresh(false);
            }
        }
    }
}
