package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.britetro.mobaravip.R;

/** A screen's binding with a background image and a fragment container, and the screen's toolbar when it has one. */
public abstract class FragmentContainerBindingBase extends b1.l_2 {
    public final ImageView backgroundImage;
    public final Toolbar toolbar;

    protected FragmentContainerBindingBase(View root, ImageView backgroundImage) {
        // Zero local field slots: this binding observes no fields.
        super(null, root, 0);
        this.backgroundImage = backgroundImage;
        // Null when the root holds no view with the toolbar id.
        this.toolbar = root.findViewById(R.id.toolbar);
    }
}
