package app.binding;

import android.view.View;
import android.widget.ImageView;

import databinding.AppViewBinding;

/** The intro screen's binding, as the screen reads it: its background image. */
public abstract class ActivityIntroBinding extends AppViewBinding {
    public final ImageView backgroundImage;

    protected ActivityIntroBinding(View root, ImageView backgroundImage) {
        // No binding component and no observed fields (0).
        super(null, root, 0);
        this.backgroundImage = backgroundImage;
    }
}
