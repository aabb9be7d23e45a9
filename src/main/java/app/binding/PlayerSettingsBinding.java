package app.binding;

import android.view.View;
import android.widget.Spinner;

/** The player settings page's binding, as the page reads it: the player chosen for each kind of stream. */
public abstract class PlayerSettingsBinding extends b1.l_2 {
    public final Spinner livePlayerSpinner;
    public final Spinner vodPlayerSpinner;
    public final Spinner vlcPlayerSpinner;
    public final Spinner catchupLivePlayerSpinner;

    /**
     * The order is live, vod, vlc, then catch-up. SpinnerDialogBindingBase passes its series
     * spinner third and its TV archive spinner fourth.
     */
    protected PlayerSettingsBinding(View root, Spinner livePlayerSpinner, Spinner vodPlayerSpinner, Spinner vlcPlayerSpinner, Spinner catchupLivePlayerSpinner) {
        // No binding component and no observed fields (0).
        super(null, root, 0);
        this.livePlayerSpinner = livePlayerSpinner;
        this.vodPlayerSpinner = vodPlayerSpinner;
        this.vlcPlayerSpinner = vlcPlayerSpinner;
        this.catchupLivePlayerSpinner = catchupLivePlayerSpinner;
    }
}
