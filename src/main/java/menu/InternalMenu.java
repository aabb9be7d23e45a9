package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/** Stands for AppCompat's {@code MenuBuilder}. */
public class InternalMenu extends MenuBuilder {
    /**
     * The menu takes its resources and theme from this context.
     */
    public InternalMenu(Context context) {
        super(context);
    }
}
