package settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.settingsmenu.SettingsMenuListener;

import com.britetro.mobaravip.R;
import com.google.android.material.navigation.NavigationView;

import n1.p_2;

/** The settings screen: the menu of pages (user info, settings, VPN) beside the page container. */
public class SettingsFragment extends p_2 {
    @Override
    public View F(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void P(View view, Bundle savedInstanceState) {
        NavigationView menu = view.findViewById(R.id.settings_menu);
        menu.setNavigationItemSelectedListener(new SettingsMenuListener(this));
    }
}
