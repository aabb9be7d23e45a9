package app.settingsmenu;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import app.settings.UserSettingsFragment;
import app.ui.settings.PlayerSettingsFragment;
import app.ui.base.BaseFragment;
import app.userinfo.UserInfoFragment;
import app.vpn.VpnSettingsFragment;

import com.google.android.material.navigation.NavigationView;
import com.britetro.mobaravip.R;

import androidx.fragment.app.Fragment;

// The settings menu's item listener: each menu entry opens its page in the settings container.
public final class SettingsMenuListener implements NavigationView.OnNavigationItemSelectedListener {
    public final Fragment fragment;

    public SettingsMenuListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
            Fragment host = fragment;
            int itemId = menuItem.getItemId();
            // Only the known menu ids open a page. Any other id returns false so the item is not
            // marked handled.
            BaseFragment page = itemId == R.id.menu_user_info
                    ? new UserInfoFragment()
                    : itemId == R.id.menu_user_settings
                        ? new UserSettingsFragment()
                        : itemId == R.id.menu_vpn_settings
                            ? new VpnSettingsFragment()
                            : itemId == R.id.menu_player_settings ? new PlayerSettingsFragment() : null;

            if (page != null) {
                FragmentManager fragmentManager = host.requireActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.settings_content_container, page);
                // The page replaces whatever is in the settings container.
                transaction.commit();
                return true;
            } else {
                return false;
            }
    }
}
