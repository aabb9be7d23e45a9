package app.binding;

import android.view.View;
import android.widget.ImageView;

/** The base of the intro screen's generated binding. */
public abstract class IntroBindingBase extends ActivityIntroBinding {
    /**
     * Both arguments pass through unchanged.
     */
    protected IntroBindingBase(View root, ImageView backgroundImage) {
        super(root, backgroundImage);
    }
}
