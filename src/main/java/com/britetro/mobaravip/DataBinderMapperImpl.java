/*
 * Maps layouts to their binding classes for data binding. getDataBinder turns a layout id and its
 * root view into a binding. getLayoutId turns a root view's tag into a layout id.
 * convertBrIdToString names the binding variable ids. Input it does not recognise gives null, or 0
 * for a tag.
 */
package com.britetro.mobaravip;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.IntroBinding;

/** The app's data-binding mapper: the binding class of each bound layout. */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Compares the id with each listed layout in turn and builds the matching binding around the
     * given root view. A layout id with no branch here gives null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_intro) return new IntroBinding(view);
        if (layoutId == R.layout.activity_live) return new app.binding.LiveBinding(view);
        if (layoutId == R.layout.activity_home) return new app.binding.HomeBinding(view);
        if (layoutId == R.layout.activity_movies) return new app.binding.MoviesBinding(view);
        if (layoutId == R.layout.activity_series) return new app.binding.SeriesBinding(view);
        if (layoutId == R.layout.activity_favourite) return new app.binding.BackgroundImageBinding(view);
        if (layoutId == R.layout.activity_continue_watching) return new app.binding.BackgroundImageContentBinding(view);
        if (layoutId == R.layout.activity_movie_info) return new app.binding.MovieInfoBinding(view);
        if (layoutId == R.layout.activity_series_info) return new app.binding.SeriesInfoBinding(view);
        if (layoutId == R.layout.activity_vod) return new app.binding.FragmentContainerBinding(view);
        if (layoutId == R.layout.activity_youtube) return new app.binding.FragmentContainerAltBinding(view);
        if (layoutId == R.layout.activity_settings) return new app.binding.BackgroundContainerBinding(view);
        if (layoutId == R.layout.fragment_player) return new app.binding.SpinnerDialogBinding(view);
        if (layoutId == R.layout.fragment_user_settings) return new app.binding.SettingsButtonsBinding(view);
        if (layoutId == R.layout.fragment_user_info) return new app.binding.AppInfoBinding(view);
        // Unlike the other bindings, the VPN settings binding takes five child views as arguments.
        // They are found by id under the root view before the binding is built.
        if (layoutId == R.layout.fragment_vpn_settings) {
            return new app.binding.VpnBinding(view, view.findViewById(R.id.vpn_auto_connect_checkbox), view.findViewById(R.id.vpn_connect_btn),
                    view.findViewById(R.id.vpn_layout), view.findViewById(R.id.vpn_status_image), view.findViewById(R.id.vpn_status_text));
        }
        return null;
    }

    /**
     * This multi-root overload recognises no layout, so it gives null for every id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Tags have the form layout/<name>_0 and must match exactly. For example,
     * "layout/activity_home_0" gives R.layout.activity_home, while "layout/activity_home_1"
     * matches no branch and gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_intro_0".equals(tag)) return R.layout.activity_intro;
        if ("layout/activity_live_0".equals(tag)) return R.layout.activity_live;
        if ("layout/activity_home_0".equals(tag)) return R.layout.activity_home;
        if ("layout/activity_movies_0".equals(tag)) return R.layout.activity_movies;
        if ("layout/activity_series_0".equals(tag)) return R.layout.activity_series;
        if ("layout/activity_favourite_0".equals(tag)) return R.layout.activity_favourite;
        if ("layout/activity_continue_watching_0".equals(tag)) return R.layout.activity_continue_watching;
        if ("layout/activity_movie_info_0".equals(tag)) return R.layout.activity_movie_info;
        if ("layout/activity_series_info_0".equals(tag)) return R.layout.activity_series_info;
        if ("layout/activity_vod_0".equals(tag)) return R.layout.activity_vod;
        if ("layout/activity_youtube_0".equals(tag)) return R.layout.activity_youtube;
        if ("layout/activity_settings_0".equals(tag)) return R.layout.activity_settings;
        if ("layout/fragment_player_0".equals(tag)) return R.layout.fragment_player;
        if ("layout/fragment_user_settings_0".equals(tag)) return R.layout.fragment_user_settings;
        if ("layout/fragment_user_info_0".equals(tag)) return R.layout.fragment_user_info;
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Binding variable ids: 1 is viewModel and 0 is _all. Any other id, such as 2, gives null.
        return id == 1 ? "viewModel" : id == 0 ? "_all" : null;
    }
}
