/*
 * Implements member injection and search-query handling in one class, with the constructor's kind
 * and target deciding which path runs. For injection, injectMembers forwards to b, which either
 * looks up a factory for the instance's class in a map held by target (kind 20) or sets a
 * view-model factory on a settings fragment (any other kind). For search, both query callbacks
 * forward to i, which treats target as the live fragment. An empty query reloads the selected
 * category's streams, and any other query subscribes to a database search. In both cases the soft
 * keyboard is then hidden.
 */
package app.delegate;

import errors.ExceptionHelper;
import io.reactivex.rxjava3.core.Flowable;
import observers.CallbackObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import android.view.inputmethod.InputMethodManager;
import androidx.appcompat.widget.SearchView;

import app.settings.UserSettingsFragment;
import component.SettingsActivityInjector;
import injector.MemberInjector;
import viewmodel.ViewModelFactory;

import com.britetro.mobaravip.ui.live.LiveFragment;
import com.britetro.mobaravip.ui.live.LiveResultConsumer;
import com.britetro.mobaravip.ui.live.LiveViewModel;

import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableIterator;

import handlers.ResultHandler;

import io.reactivex.rxjava3.core.Scheduler;

public class DelegatingHandler implements
        n9.a_2, MemberInjector, SearchView.OnQueryTextListener {

    public static volatile DelegatingHandler sharedInstance = null;
    public Object target;
    /**
     * Chooses the branch in b: 20 uses the class-to-provider map and every other value uses the
     * settings path; i does not read it.
     */
    public final int kind;

    public DelegatingHandler(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public void b(Object instance) {
        switch (kind) {
            case 20:
                {
                    final ImmutableMap injectorFactories = (ImmutableMap) target;
                    // The lookup uses the exact runtime class, so a provider bound only for a
                    // superclass of the instance is not found here.
                    final javax.inject.Provider factoryProvider = (javax.inject.Provider) injectorFactories.get(instance.getClass());
                    if (factoryProvider == null) {
                        // Supertypes that do have bindings are gathered only to make the error
                        // message more helpful; they are never used for injection.
                        final ArrayList<String> supertypeNames = new ArrayList<>();
                        final UnmodifiableIterator iterator = injectorFactories.keySet().iterator();

                        while (iterator.hasNext()) {
                            final Class<?> boundType = (Class<?>) iterator.next();
                            if (boundType.isInstance(instance)) {
                                supertypeNames.add(boundType.getCanonicalName());
                            }
                        }

                        // Sorting makes the message text independent of the map's iteration order.
                        Collections.sort(supertypeNames);
                        String message;
                        if (supertypeNames.isEmpty()) {
                            message = "No injector factory bound for Class<" + instance.getClass().getCanonicalName() + ">";
                        } else {
                            message = String.format("No injector factory bound for Class<%1$s>. Injector factories were bound for supertypes of %1$s: %2$s. Did you mean to bind an injector factory for the subtype?", instance.getClass().getCanonicalName(), supertypeNames);
                        }

                        throw new IllegalArgumentException(message);
                    }

                    final q8.b_2 factory = (q8.b_2) factoryProvider.get();

                    // Both calls run on the same instance in this order, and a ClassCastException
                    // from either one is reported as the factory not matching the instance's type.
                    try {
                        factory.b(instance);
                        factory.a().b(instance);
                        return;
                    } catch (ClassCastException e) {
                        String message = factory.getClass().getCanonicalName() + " does not implement AndroidInjector.Factory<" + instance.getClass().getCanonicalName() + ">";
                        throw new IllegalArgumentException(message, e);
                    }
                }

            default:
                {
                    ((UserSettingsFragment) instance).viewModelFactory =
                            (ViewModelFactory) ((SettingsActivityInjector) target).module.provideViewModelFactoryProvider.get();
                    return;
                }
        }
    }

    @Override
    public void injectMembers(Object instance) {
        b(instance);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return i(query);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        return i(query);
    }

    public boolean i(String query) {
        LiveFragment fragment = (LiveFragment) target;
        // An empty query can arrive from clearing the text or submitting nothing, and in both
        // cases the list returns to the streams of the category at categoryListPosition.
        if (query.isEmpty()) {
            fragment.liveViewModel.loadStreamsForCategory(fragment.categoryAdapter
                                    .getLiveCategory(fragment.categoryListPosition).getId());

        } else {
            LiveViewModel liveViewModel = fragment.liveViewModel;
            CompositeDisposable compositeDisposable = liveViewModel.disposables;
            Flowable channelSearch = liveViewModel.repository.database.observeByKey(query);
            // The database query runs on the io scheduler, and observeOn below delivers results on
            // the Android main thread.
            Flowable subscribedSearch = channelSearch.subscribeOn(Schedulers.io());
            Scheduler resultScheduler = AndroidSchedulers.mainThread();
            LiveResultConsumer resultConsumer = new LiveResultConsumer(liveViewModel, 2);
            ResultHandler errorHandler = new ResultHandler(3);
            CallbackObserver searchObserver = new CallbackObserver(resultConsumer, 1, errorHandler);

            try {
                subscribedSearch.observeOn(resultScheduler).subscribe(searchObserver);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw ExceptionHelper.wrap(e, "subscribeActual failed", e);
            }
            // Registering the observer lets it be disposed along with the view model's other
            // subscriptions; each non-empty query adds a further subscription to this set.
            compositeDisposable.add(searchObserver);
        }
        String[] mimeTypes = LiveFragment.liveMimeTypes;
        InputMethodManager inputManager = (InputMethodManager) fragment.requireContext().getSystemService("input_method");
        // The keyboard is hidden only when both the input manager and a focused view exist,
        // because the window token comes from the focused view.
        if (inputManager != null && fragment.requireActivity().getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(fragment.requireActivity().getCurrentFocus().getWindowToken(), 0);
        }
        // Returning true marks both submit and text-change events as handled.
        return true;
    }

}
