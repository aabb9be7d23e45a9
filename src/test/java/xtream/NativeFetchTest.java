/*
 * Runs the fetch path end to end against a local Xtream server seeded with one user and three
 * channels in categories 1 and 2. Each test points NativeConfig at the server, sets credentials,
 * and subclasses a view model so that its callback stores the answer in answer[0]. The test reads
 * that element straight after the load call returns. The unreachable case uses a server that has
 * already been closed.
 */
package xtream;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.room.Room;

import app.db.schema.LocalRepositoryImpl;

import com.britetro.mobaravip.AppRun;
import com.britetro.mobaravip.data.local.db.AppDatabase;
import com.britetro.mobaravip.ui.intro.IntroViewModel;
import com.britetro.mobaravip.ui.live.LiveViewModel;
import com.britetro.mobaravip.utils.NativeConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.UserCredentials;
import repository.AppRepository;

/** The native fetches against the stand-in server: each answer reaches the view model's callback. */
@RunWith(RobolectricTestRunner.class)
public class NativeFetchTest {
    /**
     * User u with password p is the only account; channel A is in category 1, and channels B and C
     * are in category 2.
     */
    private static final String CATALOGUE = "{\"users\": [{\"username\": \"u\", \"password\": \"p\", \"status\": \"Active\", \"exp_date\": null}],"
            + " \"live_streams\": [{\"num\": 1, \"name\": \"A\", \"stream_id\": 1, \"category_id\": \"1\"},"
            + " {\"num\": 2, \"name\": \"B\", \"stream_id\": 2, \"category_id\": \"2\"}, {\"num\": 3, \"name\": \"C\", \"stream_id\": 3, \"category_id\": \"2\"}]}";
    private AppRepository repository;
    /**
     * A one-element array lets the anonymous view models write the answer; JUnit makes a new test
     * instance per test, so a value never carries over.
     */
    private final String[] answer = new String[1];

    @Before
    public void open() {
        Application context = RuntimeEnvironment.getApplication();
        AppDatabase database = Room.databaseBuilder(context, AppDatabase.class, "fetch.db").allowMainThreadQueries().build();
        repository = new AppRepository(context, new LocalRepositoryImpl(database), NativeConfig.getInstance(), new UserCredentials(context, "fetch_prefs"));
    }

    private LiveViewModel live() {
        // Only onLiveDataReceived is overridden, so loading still runs the view model's own fetch.
        return new LiveViewModel(repository, null) {
            @Override
            public void onLiveDataReceived(String json) {
                answer[0] = json;
            }
        };
    }

    @Test
    public void oneCategorysChannelsReachTheCallback() throws Exception {
        try (XtreamServer server = new XtreamServer(JsonParser.parseString(CATALOGUE).getAsJsonObject())) {
            AppRun.giveConfig(server.baseUrl());
            NativeConfig.getInstance().setCredentials("u", "p");
            // Category 2 holds B and C, so the answer is those two in order, and A from category 1
            // is left out.
            live().loadLiveData(NativeConfig.getInstance().nativeBuildXtreamQueryWithCategory("get_live_streams", "2"));
            JsonArray channels = JsonParser.parseString(answer[0]).getAsJsonArray();
            assertEquals(2, channels.size());
            assertEquals("B", channels.get(0).getAsJsonObject().get("name").getAsString());
            assertEquals("C", channels.get(1).getAsJsonObject().get("name").getAsString());
        }
    }

    @Test
    public void wrongPasswordGivesAuthZero() throws Exception {
        try (XtreamServer server = new XtreamServer(JsonParser.parseString(CATALOGUE).getAsJsonObject())) {
            AppRun.giveConfig(server.baseUrl());
            NativeConfig.getInstance().setCredentials("u", "wrong");
            new IntroViewModel(repository, null) {
                @Override
                public void onActivationDataReceived(String data) {
                    answer[0] = data;
                }
            }.loadActivation("u");
            // With the password wrong the server still answers, with auth 0 in user_info instead
            // of an error.
            assertEquals(0, JsonParser.parseString(answer[0]).getAsJsonObject().getAsJsonObject("user_info").get("auth").getAsInt());
        }
    }

    @Test
    public void unreachableServerGivesNull() throws Exception {
        String url;
        try (XtreamServer server = new XtreamServer(JsonParser.parseString(CATALOGUE).getAsJsonObject())) {
            // The try closes the server before the load, so its address is known but nothing
            // listens there.
            url = server.baseUrl();
        }
        AppRun.giveConfig(url);
        live().loadLiveData("2");
        // A failed request reaches the callback as the string Null, not as a Java null.
        assertEquals("Null", answer[0]);
    }
}
