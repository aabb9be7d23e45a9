/*
 * Handles a checkbox's checked state by mode: mode 0 shows or masks the fragment's password text,
 * and any other mode stores the VPN auto-connect choice through the view model's repository.
 */
package app.intro;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

public final class IntroCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final IntroFragment fragment;

    public IntroCheckListener(IntroFragment introFragment, int i) {
        this.mode = i;
        this.fragment = introFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        IntroFragment introFragment = this.fragment;
        switch (this.mode) {
            case 0:
                if (z) {
                    // Checked shows the password as plain text; unchecked goes back to masked
                    // characters.
                    introFragment.passwordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    return;
                } else {
                    introFragment.passwordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    return;
                }
            default:
                // Writes on every toggle, including toggles caused by setChecked while this
                // listener is attached.
                introFragment.viewModel.repository.setVpnAutoConnect(z);
                return;
        }
    }
}
