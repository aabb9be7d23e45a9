/*
 * Inflates the settings layout and passes each selection in its navigation view to a
 * SettingsMenuListener built on this fragment, which decides what each menu item does.
 */
package settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.settingsmenu.SettingsMenuListener;

import com.britetro.mobaravip.R;
import com.google.android.material.navigation.NavigationView;

import androidx.fragment.app.Fragment;

/** The settings screen: the menu of pages (user info, settings, VPN) beside the page container. */
public class SettingsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NavigationView menu = view.findViewById(R.id.settings_menu);
        // Set in onViewCreated, so a recreated view's new menu gets its own listener.
        menu.setNavigationItemSelectedListener(new SettingsMenuListener(this));
    }
}
