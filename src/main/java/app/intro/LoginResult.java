package app.intro;

import android.view.View;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.XtreamAuthResponse;
import com.britetro.mobaravip.ui.intro.IntroActivity;
import com.britetro.mobaravip.ui.intro.IntroViewModel;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import prefs.UserCredentials;

/**
 * The server's answer to a login ({@code user_info} and {@code server_info}): an active account is
 * saved and the app goes on to Home; a refused, inactive or expired one, or no answer, shows the
 * app's message and the login form.
 */
public final class LoginResult {

    public static void handle(IntroViewModel viewModel, String answer) {
        viewModel.setLoading(false);
        IntroActivity activity = (IntroActivity) viewModel.activityRef.get();
        if (activity == null) return;
        XtreamAuthResponse response = null;
        try {
            response = new Gson().fromJson(answer, TypeToken.get(XtreamAuthResponse.class));
        } catch (RuntimeException ignored) {
            // Not the login answer, e.g. "Null" when the server could not be reached.
        }
        XtreamAuthResponse.UserInfo user = response != null ? response.userInfo : null;
        if (user == null) {
            showForm(activity, viewModel, activity.getString(R.string.cant_connect_to_server));
            return;
        }
        if (user.auth != 1) {
            showForm(activity, viewModel, activity.getString(R.string.wrong_username_or_password));
            return;
        }
        if (!"Active".equalsIgnoreCase(user.status) || isExpired(user.expDate)) {
            showForm(activity, viewModel, activity.getString(R.string.account_not_active));
            return;
        }
        UserCredentials credentials = viewModel.repository.credentials;
        credentials.setUsername(user.username);
        credentials.setPassword(user.password);
        credentials.setExpiryDate(user.expDate);
        if (response.serverInfo != null) credentials.setTimeZone(response.serverInfo.timezone);
        viewModel.activationData.setValue(null);
        activity.connectVpnOrOpenHome();
    }

    /** exp_date is in epoch seconds; none means the account does not expire. */
    static boolean isExpired(String expDate) {
        if (expDate == null || expDate.isEmpty() || "null".equals(expDate)) return false;
        try {
            return Long.parseLong(expDate) * 1000L < System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static void showForm(IntroActivity activity, IntroViewModel viewModel, String message) {
        viewModel.activationData.setValue(message);
        IntroFragment fragment = activity.getIntroFragment();
        if (fragment == null) return;
        fragment.loadingView.setVisibility(View.GONE);
        fragment.logoView.setVisibility(View.GONE);
        fragment.activationLayout.setVisibility(View.VISIBLE);
        fragment.languageButton.setVisibility(View.VISIBLE);
    }
}
