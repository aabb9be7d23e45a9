/*
 * Exercises AppRepository over a real Room database built fresh before each test and closed after
 * it, together with the NativeConfig singleton and UserCredentials stored under test_prefs. Each
 * test writes through the repository's save methods and reads back through the store it exposes as
 * database, dao, dataSource or preferences, taking the first value a reactive query emits. The
 * tests cover live category and channel ordering, favourite and lock flags, watch history rows and
 * refresh timing.
 */
package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import app.db.schema.LocalRepositoryImpl;

import com.britetro.mobaravip.data.local.db.AppDatabase;
import com.britetro.mobaravip.data.model.ItemSettings;
import com.britetro.mobaravip.data.model.LiveCategory;
import com.britetro.mobaravip.data.model.LiveStream;
import com.britetro.mobaravip.data.model.WatchHistory;
import com.britetro.mobaravip.utils.NativeConfig;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import prefs.UserCredentials;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppRepositoryTest {
    private AppDatabase database;
    private AppRepository repository;

    @Before
    public void open() {
        Application context = RuntimeEnvironment.getApplication();
        // Room refuses queries on the main thread unless they are allowed, and these tests read
        // the database directly from the test thread.
        database = Room.databaseBuilder(context, AppDatabase.class, "test.db").allowMainThreadQueries().build();
        repository = new AppRepository(context, new LocalRepositoryImpl(database), NativeConfig.getInstance(), new UserCredentials(context, "test_prefs"));
    }

    @After
    public void close() {
        // Closing after each test releases the database built in open; the next test builds its
        // own.
        database.close();
    }

    private static LiveStream channel(int id, int category, int order) {
        // Builds channel id with the name Channel id, the given category, the order argument and a
        // stream URL ending in id.ts; the other fields are blank or zero.
        return new LiveStream(id, "Channel " + id, category, "", order, 0, 0, "http://x/" + id + ".ts", "", 0);
    }

    @Test
    public void channelsOfACategoryComeInCustomOrderWithFavouritesAndHistoryFirst() {
        repository.saveLiveCategories(Arrays.asList(
                new LiveCategory("10", "News", "1", false, 0, ""),
                new LiveCategory("-1", "Favourites", "0", false, 0, ""),
                new LiveCategory("-2", "History", "0", false, 0, ""),
                new LiveCategory("20", "Empty", "2", false, 0, "")));
        repository.saveLiveStreams(Arrays.asList(channel(1, 10, 1), channel(2, 10, 2), channel(3, 10, 3)));
        // The value 0 saved for channel 3 puts it ahead of channels 1 and 2, whose own order
        // fields are 1 and 2.
        repository.saveItemValue("3", "item_group_live_stream", "0");
        repository.saveItemSettings(new ItemSettings("2", "item_group_live_stream", "item_type_favourite", "item_action_true"));

        List<LiveCategory> categories = (List<LiveCategory>) repository.database.observeMovieCount().blockingFirst();
        // Category 20 has no channels and is dropped, leaving 3 categories; History (-2) and
        // Favourites (-1) come before News (10).
        assertEquals(Arrays.asList("-2", "-1", "10"), Arrays.asList(categories.get(0).id, categories.get(1).id, categories.get(2).id));
        assertEquals(3, categories.size());

        List<LiveStream> channels = (List<LiveStream>) repository.database.observePlaylistFavourites("10").blockingFirst();
        assertEquals(Arrays.asList(3, 1, 2), Arrays.asList(channels.get(0).getChannelId(), channels.get(1).getChannelId(), channels.get(2).getChannelId()));
        // Channel 2 is the favourite, so only it carries 1; the flag does not move it in this
        // list.
        assertEquals(Arrays.asList(0, 0, 1), Arrays.asList(channels.get(0).getIsFavorite(), channels.get(1).getIsFavorite(), channels.get(2).getIsFavorite()));
    }

    @Test
    public void favouriteTogglesOnAndOffAndACategoryLockIsKept() {
        repository.saveItemSettings(new ItemSettings("5", "item_group_live_stream", "item_type_favourite", "item_action_true"));
        assertTrue(repository.database.isFavourite("5", "item_group_live_stream", "item_type_favourite"));
        repository.saveItemSettings(new ItemSettings("5", "item_group_live_stream", "item_type_favourite", "item_action_false"));
        assertFalse(repository.database.isFavourite("5", "item_group_live_stream", "item_type_favourite"));

        repository.saveItemSettings(new ItemSettings("10", "item_group_live_category", "item_type_lock", "item_action_true"));
        assertTrue(repository.dao.isFavourite("10", "item_group_live_category", "item_type_lock"));
        // Category 11 was never locked, so its lookup is false rather than carried over from 10.
        assertFalse(repository.dao.isFavourite("11", "item_group_live_category", "item_type_lock"));
    }

    @Test
    public void watchHistoryKeepsOneRowPerContentNewestFirst() {
        WatchHistory first = new WatchHistory("m1", "Movie one", "1", "", "", "7", "Drama", "movie", 10, 1000L);
        first.setContentPosition(60_000L);
        repository.saveWatchHistory(first);
        repository.saveWatchHistory(new WatchHistory("m2", "Movie two", "1", "", "", "7", "Drama", "movie", 50, 2000L));
        WatchHistory again = new WatchHistory("m1", "Movie one", "1", "", "", "7", "Drama", "movie", 40, 3000L);
        again.setContentPosition(240_000L);
        // insertHistory for m1 at timestamp 3000 replaces the earlier m1 row, so two rows remain:
        // m1 (3000) before m2 (2000). m1's position is the later one, 240000 ms.
        repository.insertHistory(again);

        List<WatchHistory> history = (List<WatchHistory>) repository.dataSource.observeCategoryFavourites(10).blockingFirst();
        assertEquals(Arrays.asList("m1", "m2"), Arrays.asList(history.get(0).getContentId(), history.get(1).getContentId()));
        assertEquals(240_000L, (long) repository.dao.getEpisodeProgressId("m1", "movie"));
    }

    @Test
    public void refreshIsDueUntilMarkedUpdatedAndAgainAfterARefreshIsRequested() {
        assertTrue(repository.preferences.isRefreshDue("all", "live_streams"));
        repository.markUpdated("all", "live_streams");
        assertFalse(repository.preferences.isRefreshDue("all", "live_streams"));
        // The request names forced_refresh, not live_streams, yet live_streams becomes due again.
        repository.requestRefresh("all", "forced_refresh");
        assertTrue(repository.preferences.isRefreshDue("all", "live_streams"));
    }
}
