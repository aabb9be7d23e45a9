/*
 * Sets the view-model factory field on one of four activity types, the type picked by the switch
 * id given at construction. Each call reads a fresh value from the module's provider.
 */
package app.injection;

import com.britetro.mobaravip.ui.favourite.FavouriteActivity;
import com.britetro.mobaravip.ui.live.LiveActivity;
import com.britetro.mobaravip.ui.series.SeriesActivity;
import com.britetro.mobaravip.ui.vod_exo.VodActivity;
import injector.MemberInjector;
import viewmodel.ViewModelFactory;

public final class ActivityMembersInjectorB implements MemberInjector {
  public final ProviderModule module;
  public final int switchId;

  public ActivityMembersInjectorB(ProviderModule module, int switchId) {
    this.switchId = switchId;
    this.module = module;
  }

  @Override
  public final void injectMembers(Object arg) {
    // The argument is cast before the assignment. An instance of the wrong type throws
    // ClassCastException, and null passes the cast but throws NullPointerException on the field
    // write. Ids other than 0 to 2, such as 3, go to the VodActivity branch.
    switch (switchId) {
      case 0: 
        FavouriteActivity cast = (FavouriteActivity) arg;
        cast.viewModelFactory = ((ViewModelFactory) (module.provideViewModelFactoryProvider.get()));
        return;
      case 1: 
        LiveActivity cast1 = (LiveActivity) arg;
        cast1.viewModelFactory = ((ViewModelFactory) (module.provideViewModelFactoryProvider.get()));
        return;
      case 2: 
        SeriesActivity cast2 = (SeriesActivity) arg;
        cast2.viewModelFactory = ((ViewModelFactory) (module.provideViewModelFactoryProvider.get()));
        return;
      default :
        VodActivity cast3 = (VodActivity) arg;
        cast3.viewModelFactory = ((ViewModelFactory) (module.provideViewModelFactoryProvider.get()));
        return;
    }
  }
}
