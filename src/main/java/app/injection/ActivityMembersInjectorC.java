/*
 * Assigns the view-model factory to one of four activity types. The type is chosen by the switch
 * id stored at construction, and the factory is fetched from the module's provider on every call.
 */
package app.injection;

import com.britetro.mobaravip.ui.home.HomeActivity;
import com.britetro.mobaravip.ui.movie_info.MovieInfoActivity;
import com.britetro.mobaravip.ui.series_info.SeriesInfoActivity;
import com.britetro.mobaravip.ui.youtube.YouTubePlayerActivity;
import injector.MemberInjector;
import viewmodel.ViewModelFactory;

public final class ActivityMembersInjectorC implements MemberInjector {
  public final ProviderModule module;
  public final int switchId;

  public ActivityMembersInjectorC(ProviderModule module, int switchId) {
    this.switchId = switchId;
    this.module = module;
  }

  @Override
  public final void injectMembers(Object arg) {
    // Id 0 is HomeActivity, 1 is MovieInfoActivity, 2 is SeriesInfoActivity, and any other value,
    // for example 3, is YouTubePlayerActivity. An argument of the wrong type fails at the cast
    // with ClassCastException.
    switch (switchId) {
      case 0: 
        HomeActivity cast = (HomeActivity) arg;
        cast.viewModelFactory = ((ViewModelFactory) (module.provideViewModelFactoryProvider.get()));
        return;
      case 1: 
        MovieInfoActivity cast1 = (MovieInfoActivity) arg;
        cast1.viewModelFactory = ((ViewModelFactory) (module.provideViewModelFactoryProvider.get()));
        return;
      case 2: 
        SeriesInfoActivity cast2 = (SeriesInfoActivity) arg;
        cast2.viewModelFactory = ((ViewModelFactory) (module.provideViewModelFactoryProvider.get()));
        return;
      default :
        YouTubePlayerActivity cast3 = (YouTubePlayerActivity) arg;
        cast3.viewModelFactory = ((ViewModelFactory) (module.provideViewModelFactoryProvider.get()));
        return;
    }
  }
}
