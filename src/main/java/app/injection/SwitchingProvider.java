/*
 * Maps a fixed provider id to one screen type and hands out the members injector for that screen.
 * A caller first stores the screen instance through b or setTarget, then calls a or
 * createInstance. That call checks that an instance was stored and returns a new injector built
 * around the module. For activity ids the injector is one of the three activity injector classes,
 * with a switch id that makes it write the factory into the matching activity type. Ids 9 to 13
 * instead return other injector types.
 */
package app.injection;

import com.britetro.mobaravip.ui.continue_watching.ContinueWatchingActivity;
import com.britetro.mobaravip.ui.favourite.FavouriteActivity;
import com.britetro.mobaravip.ui.home.HomeActivity;
import com.britetro.mobaravip.ui.intro.IntroActivity;
import com.britetro.mobaravip.ui.live.LiveActivity;
import com.britetro.mobaravip.ui.movie_info.MovieInfoActivity;
import com.britetro.mobaravip.ui.movies.MoviesActivity;
import com.britetro.mobaravip.ui.series.SeriesActivity;
import com.britetro.mobaravip.ui.series_info.SeriesInfoActivity;
import com.britetro.mobaravip.ui.settings.SettingsActivity;
import com.britetro.mobaravip.ui.vod_exo.VodActivity;
import com.britetro.mobaravip.ui.youtube.YouTubePlayerActivity;
import component.SettingsActivityInjector;
import app.userinfo.UserInfoFragment;
import injector.MemberInjector;
import app.vpn.VpnSettingsFragment;
import app.ui.settings.PlayerSettingsFragment;
import app.delegate.DelegatingHandler;
import switching.IndexedHandler;
import app.settings.UserSettingsFragment;

public final class SwitchingProvider implements q8.b_2 {
  /**
   * Holds the instance last passed to setTarget. createInstance only tests it for null and does
   * not pass it to the injector it returns, and nothing clears it afterwards.
   */
  public Object target;
  public final int providerId;
  /**
   * Declared as Object because its required type depends on providerId. Ids 10 to 13 cast it to
   * SettingsActivityInjector and every other id casts it to ProviderModule, so a mismatched pair
   * fails with ClassCastException when createInstance runs.
   */
  public final Object module;

  /**
   * Nothing is validated here. A wrong id or module type only surfaces later, in setTarget or
   * createInstance.
   */
  public SwitchingProvider(int providerId, Object module) {
    this.providerId = providerId;
    this.module = module;
  }

  // Builds the members injector for the screen selected by providerId; the target has to be set first.
  public final MemberInjector createInstance() {
    // The provider id and the injector's switch id differ. For example, id 5 yields
    // ActivityMembersInjectorC with switch id 1, its MovieInfoActivity branch. Id 14 yields
    // ActivityMembersInjectorB with switch id 3, which that class handles in its default
    // VodActivity branch.
    switch (providerId) {
      case 0:
        // A cast of a null reference always succeeds, so this is only a null test. It throws when
        // setTarget was never called or was called with null.
        if ((ContinueWatchingActivity) target == null) {
          throw new IllegalStateException(ContinueWatchingActivity.class.getCanonicalName() + " must be set");
        }
        return new ActivityMembersInjectorA((ProviderModule) module, 0);
      case 1:
        if ((FavouriteActivity) target == null) {
          throw new IllegalStateException(FavouriteActivity.class.getCanonicalName() + " must be set");
        }
        return new ActivityMembersInjectorB((ProviderModule) module, 0);
      case 2:
        if ((HomeActivity) target == null) {
          throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
        }
        return new ActivityMembersInjectorC((ProviderModule) module, 0);
      case 3:
        if ((IntroActivity) target == null) {
          throw new IllegalStateException(IntroActivity.class.getCanonicalName() + " must be set");
        }
        return new ActivityMembersInjectorA((ProviderModule) module, 1);
      case 4:
        if ((LiveActivity) target == null) {
          throw new IllegalStateException(LiveActivity.class.getCanonicalName() + " must be set");
        }
        return new ActivityMembersInjectorB((ProviderModule) module, 1);
      case 5:
        if ((MovieInfoActivity) target == null) {
          throw new IllegalStateException(MovieInfoActivity.class.getCanonicalName() + " must be set");
        }
        return new ActivityMembersInjectorC((ProviderModule) module, 1);
      case 6:
        if ((MoviesActivity) target == null) {
          throw new IllegalStateException(MoviesActivity.class.getCanonicalName() + " must be set");
        }
        return new ActivityMembersInjectorA((ProviderModule) module, 2);
      case 7:
        if ((SeriesActivity) target == null) {
          throw new IllegalStateException(SeriesActivity.class.getCanonicalName() + " must be set");
        }
        return new ActivityMembersInjectorB((ProviderModule) module, 2);
      case 8:
        if ((SeriesInfoActivity) target == null) {
          throw new IllegalStateException(SeriesInfoActivity.class.getCanonicalName() + " must be set");
        }
        return new ActivityMembersInjectorC((ProviderModule) module, 2);
      case 9:
        if ((SettingsActivity) target == null) {
          throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
        }
        // The settings activity gets its own injector type built from the ProviderModule, unlike
        // ids 10 to 13, which take a SettingsActivityInjector as their module.
        return new SettingsActivityInjector((ProviderModule) module);
      case 10:
        if ((PlayerSettingsFragment) target == null) {
          throw new IllegalStateException(PlayerSettingsFragment.class.getCanonicalName() + " must be set");
        }
        // Ids 10 and 13 share FragmentMembersInjector and are told apart by the second argument, 0
        // here and 1 for id 13.
        return new FragmentMembersInjector((SettingsActivityInjector) module, 0);
      case 11:
        if ((VpnSettingsFragment) target == null) {
          throw new IllegalStateException(VpnSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new IndexedHandler(26, (SettingsActivityInjector) module);
      case 12:
        if ((UserSettingsFragment) target == null) {
          throw new IllegalStateException(UserSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new DelegatingHandler(25, (SettingsActivityInjector) module);
      case 13:
        if ((UserInfoFragment) target == null) {
          throw new IllegalStateException(UserInfoFragment.class.getCanonicalName() + " must be set");
        }
        return new FragmentMembersInjector((SettingsActivityInjector) module, 1);
      case 14:
        if ((VodActivity) target == null) {
          throw new IllegalStateException(VodActivity.class.getCanonicalName() + " must be set");
        }
        return new ActivityMembersInjectorB((ProviderModule) module, 3);
      // Every id outside 0 to 14, negative ones included, lands here and is treated as the
      // YouTubePlayerActivity provider.
      default:
        if ((YouTubePlayerActivity) target == null) {
          throw new IllegalStateException(YouTubePlayerActivity.class.getCanonicalName() + " must be set");
        }
        return new ActivityMembersInjectorC((ProviderModule) module, 3);
    }
  }

  /**
   * Casts the instance to the screen type for providerId before storing it, so a wrong type throws
   * ClassCastException here rather than later. Null is stored without error and is then rejected
   * by createInstance.
   */
  public final void setTarget(Object target) {
    switch (providerId) {
      case 0:
        this.target = (ContinueWatchingActivity) target;
        return;
      case 1:
        this.target = (FavouriteActivity) target;
        return;
      case 2:
        this.target = (HomeActivity) target;
        return;
      case 3:
        this.target = (IntroActivity) target;
        return;
      case 4:
        this.target = (LiveActivity) target;
        return;
      case 5:
        this.target = (MovieInfoActivity) target;
        return;
      case 6:
        this.target = (MoviesActivity) target;
        return;
      case 7:
        this.target = (SeriesActivity) target;
        return;
      case 8:
        this.target = (SeriesInfoActivity) target;
        return;
      case 9:
        this.target = (SettingsActivity) target;
        return;
      case 10:
        this.target = (PlayerSettingsFragment) target;
        return;
      case 11:
        this.target = (VpnSettingsFragment) target;
        return;
      case 12:
        this.target = (UserSettingsFragment) target;
        return;
      case 13:
        this.target = (UserInfoFragment) target;
        return;
      case 14:
        this.target = (VodActivity) target;
        return;
      default:
        this.target = (YouTubePlayerActivity) target;
        return;
    }
  }

  /**
   * Interface entry point for storing the instance. It must run before a for createInstance to
   * succeed.
   */
  @Override
  public final void b(Object instance) {
    setTarget(instance);
  }

  /**
   * Interface entry point that returns a new injector on each call, since createInstance allocates
   * one every time.
   */
  @Override
  public final MemberInjector a() {
    return createInstance();
  }
}
