package app.db.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.britetro.mobaravip.data.local.db.AppDatabase;
import com.britetro.mobaravip.data.model.ItemSettings;
import com.britetro.mobaravip.data.model.LiveCategory;
import com.britetro.mobaravip.data.model.LiveStream;
import com.britetro.mobaravip.data.model.WatchHistory;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalRepositoryTest {
    private AppDatabase database;
    private LocalRepositoryImpl repository;

    @Before
    public void openDatabase() {
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "test.db")
                .allowMainThreadQueries()
                .build();
        repository = new LocalRepositoryImpl(database);
    }

    @After
    public void closeDatabase() {
        database.close();
    }

    private static LiveStream channel(int id, String name, int category, int order) {
        return new LiveStream(id, name, category, "", order, 0, 0, "http://x/" + id + ".ts", "", 0);
    }

    @Test
    public void channelsOfACategoryComeInCustomOrderWithFavouritesAndHistoryCategoriesFirst() {
        repository.insertLiveStreams(Arrays.asList(
                new LiveCategory("10", "News", "1", false, 0, ""),
                new LiveCategory("-1", "Favourites", "0", false, 0, ""),
                new LiveCategory("-2", "History", "0", false, 0, ""),
                new LiveCategory("20", "Empty", "2", false, 0, "")));
        repository.insertCategories(Arrays.asList(channel(1, "One", 10, 1), channel(2, "Two", 10, 2), channel(3, "Three", 10, 3)));
        repository.saveCustomOrder("3", "item_group_live_stream", "0");

        List<LiveCategory> categories = (List<LiveCategory>) repository.observeMovieCount().blockingFirst();
        assertEquals(Arrays.asList("-2", "-1", "10"), Arrays.asList(categories.get(0).id, categories.get(1).id, categories.get(2).id));
        assertEquals(3, categories.size());

        List<LiveStream> channels = (List<LiveStream>) repository.observePlaylistFavourites("10").blockingFirst();
        assertEquals(Arrays.asList(3, 1, 2), Arrays.asList(channels.get(0).getChannelId(), channels.get(1).getChannelId(), channels.get(2).getChannelId()));
    }

    @Test
    public void favouriteTogglesAndLockIsKept() {
        repository.saveSettings(new ItemSettings("7", "item_group_movie_stream", "item_type_favourite", "item_action_true"));
        assertTrue(repository.isMovieFavourite("7"));
        repository.saveSettings(new ItemSettings("7", "item_group_movie_stream", "item_type_favourite", "item_action_false"));
        assertFalse(repository.isMovieFavourite("7"));

        repository.saveSettings(new ItemSettings("10", "item_group_live_category", "item_type_lock", "item_action_true"));
        assertTrue(repository.isFavourite("10", "item_group_live_category", "item_type_lock"));
    }

    @Test
    public void watchHistoryKeepsOneRowPerContentAndListsNewestFirst() {
        WatchHistory first = new WatchHistory("m1", "Movie one", "1", "", "", "7", "Drama", "movie", 10, 1000L);
        first.setContentPosition(60_000L);
        repository.saveWatchHistory(first);
        repository.saveWatchHistory(new WatchHistory("m2", "Movie two", "1", "", "", "7", "Drama", "movie", 50, 2000L));
        WatchHistory again = new WatchHistory("m1", "Movie one", "1", "", "", "7", "Drama", "movie", 40, 3000L);
        again.setContentPosition(240_000L);
        repository.saveWatchHistory(again);

        List<WatchHistory> history = (List<WatchHistory>) repository.observeCategoryFavourites(10).blockingFirst();
        assertEquals(2, history.size());
        assertEquals("m1", history.get(0).getContentId());
        assertEquals("m2", history.get(1).getContentId());
        assertEquals(240_000L, (long) repository.getEpisodeProgressId("m1", "movie"));
    }
}
