/*
 * Base for screens: it wraps the context in the saved language, runs injection through the
 * application's injector, then sets the content view through data binding and hands the view model
 * to that binding. Subclasses supply getLayoutId and createViewModel, which onCreate calls in that
 * order after injection.
 */
package app.ui.base;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import app.util.LocaleUtils;

import b1.l_2;

import com.bumptech.glide.Glide;

import com.britetro.mobaravip.QuickPlayerApp;
import com.britetro.mobaravip.R;
import com.britetro.mobaravip.utils.NativeConfig;

import androidx.appcompat.app.AppCompatActivity;

import app.delegate.DelegatingHandler;

public abstract class BaseActivity extends AppCompatActivity {
    public l_2 binding;
    public BaseViewModel viewModel;

    public BaseActivity() {
        super();
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Final so every screen gets its language from LocaleUtils; the wrapped context must reach
        // super here, because later resource lookups go through it.
        String lang = LocaleUtils.getSelectedLanguage(base);
        super.attachBaseContext(LocaleUtils.setLanguage(base, lang));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The application has to provide the injector for activities.
        Application application = getApplication();
        if (!(application instanceof dagger.android.HasActivityInjector)) {
            throw new RuntimeException(
                    application.getClass().getCanonicalName()
                            + " does not implement "
                            + dagger.android.HasActivityInjector.class.getCanonicalName());
        }
        DelegatingHandler injector = ((QuickPlayerApp) application).activityInjector;
        dagger.internal.Preconditions.checkNotNull(
                injector,
                "%s.activityInjector() returned null",
                application.getClass());
        // Injection runs before super.onCreate, so injected fields are set before the superclass
        // restores state.
        injector.b(BaseActivity.this);
        super.onCreate(savedInstanceState);

        int layoutId = getLayoutId();
        this.binding = DataBindingUtil.setContentView(this, layoutId);
        // A view model already on this field is kept; only a null field calls createViewModel.
        this.viewModel = viewModel != null ? viewModel : createViewModel();
        binding.k(1, viewModel);
        binding.c();
    }


    public abstract BaseViewModel createViewModel();

    public void showKeyboard(View view) {
        if (view != null) {
            // Focus comes first because the input method shows for the focused view; a null
            // manager skips silently.
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private View[] getChildren(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        View[] views = new View[childCount];
        for (int i = 0; i < childCount; i++) {
            views[i] = viewGroup.getChildAt(i);
        }

        return views;
    }

    public final boolean isTelevision() {
        UiModeManager uiModeManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
        // Either signal is enough: a phone in normal mode without leanback yields false, while any
        // device with leanback counts as a television even outside TV mode.
        boolean isUiModeTv = (uiModeManager != null && uiModeManager.getCurrentModeType() == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION);
        boolean isFeatureTv = getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
        return isUiModeTv || isFeatureTv;
    }

    public final void loadBackground(ImageView backgroundImage) {
        if (backgroundImage == null) return;

        String url = NativeConfig.getInstance().getBackgroundUrl();
        // A null view or a missing URL leaves the image untouched; otherwise main_background shows
        // while loading and on failure, and the image is cropped to fill the view.
        if (url == null || url.isEmpty()) return;

        Glide.with(BaseActivity.this)
                .load(url)
                .placeholder(R.drawable.main_background)
                .error(R.drawable.main_background)
                .centerCrop().into(backgroundImage);
    }


    public abstract int getLayoutId();
}
