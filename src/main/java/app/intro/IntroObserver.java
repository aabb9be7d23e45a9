/*
 * Serves the intro fragment both as a LiveData observer and as the downloader's message listener,
 * with kind choosing the reaction to a new value. Kind 0 reveals the update button and binds it to
 * download the received URL. Any other kind shows the received text in the loading message, or
 * hides the message when the text is null or empty.
 */
package app.intro;

import androidx.lifecycle.Observer;

import app.settings.ActionClickListener;

import app.util.MessageListener;

public final class IntroObserver implements Observer<Object>, MessageListener {
    public final int kind;
    public final IntroFragment fragment;

    public IntroObserver(IntroFragment introFragment, int i) {
        this.kind = i;
        this.fragment = introFragment;
    }

    @Override
    public void showUpdateButton() {
        IntroFragment introFragment = this.fragment;
        // Skips the view changes when the fragment is no longer added to its activity.
        if (introFragment.isAdded()) {
            introFragment.downloadProgress.setVisibility(8);
            introFragment.updateAppButton.setVisibility(0);
        }
    }

    @Override
    public void onChanged(Object obj) {
        int i = this.kind;
        IntroFragment introFragment = this.fragment;
        // Every observed value is cast to String; any other type throws ClassCastException here.
        String valueOf = (String) obj;
        switch (i) {
            case 0:
                // A null or empty URL leaves the button as it was.
                if (valueOf != null && !valueOf.isEmpty()) {
                    introFragment.updateAppButton.setVisibility(0);
                    introFragment.updateAppButton.setOnClickListener(new ActionClickListener(introFragment, 6, valueOf));
                    return;
                }
                return;
            default:
                // Null and "" are treated the same: the message is hidden rather than shown blank.
                if (valueOf == null || valueOf.isEmpty()) {
                    introFragment.loadingMessage.setVisibility(8);
                    return;
                } else {
                    introFragment.loadingMessage.setText(valueOf);
                    introFragment.loadingMessage.setVisibility(0);
                    return;
                }
        }
    }
}
