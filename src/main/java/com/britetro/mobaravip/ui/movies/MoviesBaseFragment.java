/*
 * Shared movie-browser screen for the phone and TV subclasses, wiring a category ListView, a
 * search field, a sort button and a poster grid to a MoviesViewModel scoped to the activity.
 * Categories arrive through categoriesData and MovieListCallback. A category tap goes through
 * CategoryItemClickListener to loadCategoryMovies or the password path, and the resulting
 * moviesData list feeds the poster adapter. Tapping a poster opens MovieInfoActivity for that
 * movie. Subclasses supply the layout and the RecyclerView, and must assign their view before
 * calling super.onViewCreated.
 */
package com.britetro.mobaravip.ui.movies;

import errors.ExceptionHelper;
import io.reactivex.rxjava3.core.Flowable;
import observers.CallbackObserver;
import app.util.Toasts;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import androidx.lifecycle.ViewModelProvider;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.britetro.mobaravip.R;
import com.britetro.mobaravip.data.model.Movie;
import com.britetro.mobaravip.data.model.MovieCategory;
import com.britetro.mobaravip.ui.movie_info.MovieInfoActivity;

import listeners.QueryTextHandler;
import app.browse.ChannelListAdapter;
import app.browse.MovieClickListener;
import app.browse.PosterAdapter;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class MoviesBaseFragment extends Fragment implements MovieClickListener {
    public ArrayList categoryBuffer;
    public SearchView searchView;
    public TextView categoryNameView;
    public View sortButton;
    public ChannelListAdapter categoriesAdapter;
    public PosterAdapter moviesAdapter;
    public ListView categoryList;
    public RecyclerView moviesRecyclerView;
    public TextView sortLabel;
    /**
     * Set by category taps and read by MovieListCallback to show the category's name when its
     * movies arrive.
     */
    public MovieCategory selectedCategory;

    public MoviesViewModel viewModel;
    /**
     * Index into sortOptions, starting at 1 ("Added"); it is mirrored into viewModel.sortMode
     * whenever it is applied.
     */
    public int sortOrder = 1;
    public final String[] sortOptions = {"Default", "Added", "A - Z", "Z - A"};
    public final Handler handler = new Handler();
    /**
     * The list position to reselect when categories are delivered again.
     */
    public int selectedCategoryIndex = 0;
    public boolean reordering = false;
    /**
     * -1 means no category is being moved; saveCategoryOrder resets both this and reordering.
     */
    public int movingIndex = -1;
    /**
     * Id of a category to reselect on the next category delivery, or null when there is none.
     */
    public String pendingCategoryId = null;
    public int lastFocusedIndex = -1;

    /** Whether the category has one of the special ids "-1" or "-2". */
    public static boolean isSpecialCategory(MovieCategory category) {
        return "-1".equals(category.getCatId()) || "-2".equals(category.getCatId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Keying the provider on the activity means every fragment in that activity shares one
        // MoviesViewModel and the data it has loaded.
        viewModel = new ViewModelProvider(requireActivity()).get(MoviesViewModel.class);

        categoryList = view.findViewById(R.id.rv_packages);

        // The subclass must have assigned its view already; otherwise this is null and setAdapter
        // below throws.
        moviesRecyclerView = getRecyclerView();

        searchView = view.findViewById(R.id.search_view);
        categoryNameView = view.findViewById(R.id.tv_category_name);
        sortButton = view.findViewById(R.id.btn_sort);
        sortLabel = view.findViewById(R.id.sort_label);

        EditText searchText = searchView.findViewById(R.id.search_src_text);

        searchText.setTextColor(getResources().getColor(R.color.colorPrimary));
        searchText.setHintTextColor(getResources().getColor(R.color.grey_light));
        searchText.setOnClickListener(new MoviesClickListener(this, 2));
        ImageView closeIcon = searchView.findViewById(R.id.search_close_btn);
        closeIcon.setImageResource(R.drawable.ic_close_white_24dp);
        ImageView searchIcon = searchView.findViewById(R.id.search_button);
        searchIcon.setImageResource(R.drawable.ic_search_white);

        // Expanded but unfocused, so the field shows without opening the keyboard when the screen
        // appears.
        searchView.setIconified(false);
        searchView.clearFocus();

        searchView.setOnQueryTextListener(new QueryTextHandler(6, this));

        // Shows the current sort label. If movies are already held, for example after the view is
        // recreated, a sorted copy is published, as MovieListCallback kind 0 does.
        sortLabel.setText(sortOptions[sortOrder]);
        MoviesViewModel vm = viewModel;
        vm.sortMode = sortOrder;
        if (!vm.movies.isEmpty()) {
            MutableLiveData moviesData = vm.moviesData;
            ArrayList sorted = new ArrayList<>(vm.movies);
            vm.sortMovies(sorted);
            moviesData.setValue(sorted);
        }
        sortButton.setOnClickListener(new MoviesClickListener(this, 3));

        // Adapters
        Context context = requireContext();
        // The context is assigned right after construction, before the adapter is attached to the
        // list.
        ChannelListAdapter adapter = new ChannelListAdapter(3);
        adapter.context = context;
        categoriesAdapter = adapter;
        categoryList.setAdapter(adapter);

        moviesAdapter = new PosterAdapter(requireContext(), this);
        moviesRecyclerView.setAdapter(moviesAdapter);

        // Click listeners
        categoryList.setOnItemLongClickListener(new CategoryLongClickListener(0, this));

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // the next onViewCreated adds a new one.
        viewModel.categoriesData.observe(getViewLifecycleOwner(), new MovieListCallback(this, 3));

    }

    /**
     * Ends move mode for the category list.
     * saved=true  -> stores the current category order
     * saved=false -> reloads the categories
     */
    public final void saveCategoryOrder(boolean saved) {
        // turn off reordering mode and capture which item was moved
        reordering = false;
        // The moved index is captured before movingIndex is reset, so the save below can still use
        // it.
        int reorderedIndex = movingIndex;
        movingIndex = -1;

        // The cancel branch covers saved being false or no item having moved (-1): it reloads the
        // categories, discarding the on-screen order.
        if (saved && reorderedIndex >= 0) {
            List current = categoriesAdapter.getItems();

            if (current != null && !current.isEmpty()) {
                // remember id of moved item to restore selection later
                pendingCategoryId = ((MovieCategory) current.get(reorderedIndex)).getCatId();

                // Positions are stored one-based as strings. With [-1, Drama, Action], Drama gets
                // "2" and Action gets "3"; the special ids get no stored index but still count
                // toward the numbering.
                for (int i = 0; i < current.size(); i++) {
                    MovieCategory item = (MovieCategory) current.get(i);
                    String catId = item.getCatId();
                    if (!"-1".equals(catId) && !"-2".equals(catId)) {
                        viewModel.repository.updateIndex(catId, "item_group_movie_category", String.valueOf(i + 1));
                    }
                }

                // The posted task runs 800 ms later on this fragment's Handler.
                handler.postDelayed(new androidx.core.app.a_2(9, this), 800);
                if (reorderedIndex < current.size()) selectedCategoryIndex = reorderedIndex;
                Toasts.show(requireContext(), "Category order saved");
            }
        } else {
            viewModel.loadCategories();
            Toasts.show(requireContext(), "Move cancelled");
        }
    }

    /**
     * Column count of the poster grid. It is 1 when there is no recycler or its layout manager is
     * not a GridLayoutManager; TvMoviesFragment overrides it.
     */
    public int getSpanCount() {
        if (moviesRecyclerView == null) return 1;
        RecyclerView.LayoutManager lm = moviesRecyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) return ((GridLayoutManager) lm).getSpanCount();
        return 1;
    }

    /**
     * Called once from onViewCreated, and must return the view the subclass created in its own
     * onViewCreated.
     */
    public abstract RecyclerView getRecyclerView();

    @Override
    public final void onMovieClick(int position, View sharedView) {

        // position indexes the adapter's current list, and sharedView must contain the iv_poster
        // view used for the transition.
        Movie movie = (Movie) moviesAdapter.items.get(position);

        Intent mediaIntent = new Intent(requireContext(), MovieInfoActivity.class);
        mediaIntent.putExtra("id", movie.getId());


        // The poster animates into the next activity as a shared element under the
        // transition_poster name.
        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(
                        requireActivity(),
                        sharedView.findViewById(R.id.iv_poster),
                        getString(R.string.transition_poster)
                );

        startActivity(mediaIntent, options.toBundle());
    }

    /**
     * Loads movies for the given category.
     * The special ids "-1" and "-2" are loaded through their own queries.
     */
    public final void loadCategoryMovies(MovieCategory movieCategory) {
        String id = movieCategory.getCatId();

        // "-1" and "-2" read DAO streams directly instead of calling fetchMoviesForCategory. Each
        // sets loading first, runs the query on the io scheduler and delivers on the main thread.
        // MoviesConsumer kinds 4 and 5 handle results and errors for "-1", and kinds 2 and 3 for
        // "-2".
        if ("-1".equals(id)) {
            MoviesViewModel vm = viewModel;
            vm.setLoading(true);
            CompositeDisposable disposables = vm.disposables;
            Flowable source = vm.repository.dao.observeRecentWatch();
            Flowable subscribedSource = source.subscribeOn(Schedulers.io());
            Scheduler observeScheduler = AndroidSchedulers.mainThread();
            MoviesConsumer resultHandler = new MoviesConsumer(vm, 4);
            MoviesConsumer errorHandler = new MoviesConsumer(vm, 5);
            CallbackObserver observer = new CallbackObserver(resultHandler, 1, errorHandler);
            // A NullPointerException from subscribe is rethrown as is; any other Throwable is
            // wrapped by ExceptionHelper with a message.
            try {
                subscribedSource.observeOn(observeScheduler).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw ExceptionHelper.wrap(e, "subscribeActual failed", e);
            }
            // The observer goes into the view model's CompositeDisposable, so disposing that
            // composite ends this stream. Each call adds one more subscription.
            disposables.add(observer);

        } else if ("-2".equals(id)) {
            MoviesViewModel vm = viewModel;
            vm.setLoading(true);
            CompositeDisposable disposables = vm.disposables;
            Flowable source = vm.repository.dao.observeLiveChannels();
            Flowable subscribedSource = source.subscribeOn(Schedulers.io());
            Scheduler observeScheduler = AndroidSchedulers.mainThread();
            MoviesConsumer resultHandler = new MoviesConsumer(vm, 2);
            MoviesConsumer errorHandler = new MoviesConsumer(vm, 3);
            CallbackObserver observer = new CallbackObserver(resultHandler, 1, errorHandler);
            try {
                subscribedSource.observeOn(observeScheduler).subscribe(observer);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw ExceptionHelper.wrap(e, "subscribeActual failed", e);
            }
            disposables.add(observer);

        } else {
            // Ordinary category ids are loaded by the view model.
            viewModel.fetchMoviesForCategory(id);
        }

    }

    /**
     * Opens the soft keyboard on a tapped field for MoviesClickListener kinds 0 to 2; it does
     * nothing if the input service is unavailable.
     */
    public final void showKeyboard(View anchor) {
        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(anchor, 0);
    }
}
