/*
 * Sets the view-model factory field on one of three activity types, the type fixed by the switch
 * id given at construction. Each call fetches a factory from the module's provider and assigns it,
 * so the argument must be an instance of the type that matches the id.
 */
package app.injection;

import com.britetro.mobaravip.ui.continue_watching.ContinueWatchingActivity;
import com.britetro.mobaravip.ui.intro.IntroActivity;
import com.britetro.mobaravip.ui.movies.MoviesActivity;
import injector.MemberInjector;
import viewmodel.ViewModelFactory;

public final class ActivityMembersInjectorA implements MemberInjector {
  public final ProviderModule module;
  public final int switchId;

  public ActivityMembersInjectorA(ProviderModule module, int switchId) {
    this.switchId = switchId;
    this.module = module;
  }

  @Override
  public final void injectMembers(Object arg) {
    // Only 0 and 1 have their own branches, so id 2 and every other value inject a MoviesActivity.
    switch (switchId) {
      case 0: 
        ContinueWatchingActivity cast = (ContinueWatchingActivity) arg;
        cast.viewModelFactory = ((ViewModelFactory) (module.provideViewModelFactoryProvider.get()));
        return;
      case 1: 
        IntroActivity cast1 = (IntroActivity) arg;
        cast1.viewModelFactory = ((ViewModelFactory) (module.provideViewModelFactoryProvider.get()));
        return;
      default :
        MoviesActivity cast2 = (MoviesActivity) arg;
        cast2.viewModelFactory = ((ViewModelFactory) (module.provideViewModelFactoryProvider.get()));
        return;
    }
  }
}
