package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuWrapperICS;

/** Stands for AppCompat's {@code MenuWrapperICS}: a framework Menu over a support menu. */
public final class MenuWrapper extends MenuWrapperICS {
    /**
     * The support menu is what every framework Menu call is forwarded to.
     */
    public MenuWrapper(Context context, InternalMenu menu) {
        super(context, menu);
    }
}
