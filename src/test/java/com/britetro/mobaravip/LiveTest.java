/*
 * Exercises the live TV screen opened from Home: category and channel lists, playback URLs,
 * zapping with the D-pad and with digits, search, favourites, category locking and moving, and
 * what a later launch reads back. openLiveScreen signs in, clicks Live TV and launches the
 * recorded LiveActivity intent. Tests read the LiveFragment's fields, such as the adapters,
 * exoPlayer and liveViewModel, rather than the drawn views. Several tests change state, launch a
 * second LiveActivity with no intent, and check that the change is still there. The lock and move
 * dialogs are driven through ShadowDialog.getLatestDialog, so each click acts on the dialog shown
 * last.
 */
package com.britetro.mobaravip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.britetro.mobaravip.data.model.LiveStream;
import com.britetro.mobaravip.ui.home.HomeActivity;
import com.britetro.mobaravip.ui.live.LiveActivity;
import com.britetro.mobaravip.ui.live.LiveFragment;
import com.britetro.mobaravip.ui.live.LiveTvFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LiveTest extends ServerTest {
    static LiveActivity openLive() throws InterruptedException {
        return openLiveScreen().get();
    }

    /**
     * Returns the controller rather than the activity, so a test can pause, stop and restart the
     * screen.
     */
    private static ActivityController<LiveActivity> openLiveScreen() throws InterruptedException {
        HomeActivity home = HomeTest.openHome();
        Screen.clickable(home, "Live TV").performClick();
        Intent live = AppRun.started(home, LiveActivity.class);
        assertNotNull(live);
        return AppRun.launch(LiveActivity.class, live);
    }

    private static LiveFragment fragment(LiveActivity live) {
        return (LiveFragment) live.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String playing(LiveFragment fragment) {
        // Reads the URI of the media item set on the player, so it reports what was asked to play,
        // not whether playback worked.
        return fragment.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void theFirstCategoryOpensAndASecondOpenReadsTheDatabase() throws Exception {
        LiveActivity live = openLive();
        assertTrue(AppRun.waitFor(() -> fragment(live).channelAdapter.getCount() == 2));
        // Category position 2 is expected to be News, whose two channels are listed; Favourites
        // sits at position 1.
        assertEquals("News", fragment(live).categoryAdapter.getLiveCategory(2).getCategoryName());
        server.close();
        // Read from the database with the server gone: History, which holds the channel played, opens.
        LiveActivity again = AppRun.launch(LiveActivity.class, null).get();
        assertTrue(AppRun.waitFor(() -> fragment(again).categoryAdapter.getCount() == 4 && fragment(again).exoPlayer != null
                && fragment(again).exoPlayer.getCurrentMediaItem() != null));
        // The second launch is expected to open the category with id -2 and play channel 101
        // again, the one the first launch played.
        assertEquals("-2", fragment(again).categoryAdapter.getLiveCategory(fragment(again).categoryListPosition).getId());
        assertTrue(playing(fragment(again)).endsWith("/101.ts"));
    }

    @Test
    public void aChannelPlaysTheServersUrlAndGoesIntoTheHistory() throws Exception {
        LiveFragment fragment = fragment(openLive());
        assertTrue(AppRun.waitFor(() -> fragment.exoPlayer != null && fragment.exoPlayer.getCurrentMediaItem() != null));
        // The live URL is the server base, then /live/, the sign-in code and password typed in
        // openHome, and stream id 101 with .ts.
        assertEquals(server.baseUrl() + "/live/demo/demo123/101.ts", playing(fragment));
        // isListEmpty turning false shows the played channel reached the database.
        assertTrue(AppRun.waitFor(() -> !fragment.liveViewModel.repository.database.isListEmpty()));
    }

    @Test
    public void zappingUpPastTheLastChannelWrapsToTheFirst() throws Exception {
        LiveActivity live = openLive();
        LiveFragment fragment = fragment(live);
        assertTrue(AppRun.waitFor(() -> fragment.exoPlayer != null && fragment.exoPlayer.getCurrentMediaItem() != null));
        // With 101 playing in a two-channel category, up moves to 102, and up again goes past the
        // end back to 101.
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(playing(fragment).endsWith("/102.ts"));
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(playing(fragment).endsWith("/101.ts"));
    }

    @Test
    public void typedDigitsPlayTheChannelOfThatNumber() throws Exception {
        LiveActivity live = openLive();
        LiveFragment fragment = fragment(live);
        assertTrue(AppRun.waitFor(() -> fragment.exoPlayer != null && fragment.exoPlayer.getCurrentMediaItem() != null));
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2));
        // The number is taken once no digit has come for a few seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // After the six-second idle, the digit 2 is taken as channel number 2, which here is
        // stream 102.
        assertTrue(playing(fragment).endsWith("/102.ts"));
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_9));
        // No channel 9 exists, so the overlay reports it at once, without waiting for the timeout.
        assertEquals("No exist data", fragment.inputKeyText.getText().toString());
        // A number not found is dropped, so more digits start a new one instead of growing past an int.
        for (int i = 0; i < 10; i++) live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_9));
        // Kept together, the eleven nines would be 99999999999, beyond Integer.MAX_VALUE
        // 2147483647; the message stays the same instead of anything overflowing.
        assertEquals("No exist data", fragment.inputKeyText.getText().toString());
        // There is no channel 0: the number is dropped and the channel plays on.
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // With the 0 dropped, the number overlay hides after the timeout and 102 keeps playing.
        assertEquals(View.GONE, fragment.inputKeyText.getVisibility());
        assertTrue(playing(fragment).endsWith("/102.ts"));
    }

    @Test
    public void theChannelPlaysAgainWhenTheScreenComesBack() throws Exception {
        ActivityController<LiveActivity> live = openLiveScreen();
        LiveFragment fragment = fragment(live.get());
        assertTrue(AppRun.waitFor(() -> fragment.exoPlayer != null && fragment.exoPlayer.getCurrentMediaItem() != null));
        String channel = playing(fragment);
        live.pause().stop();
        // Pausing and stopping the screen leaves exoPlayer null.
        assertNull(fragment.exoPlayer);
        live.restart().resume();
        // After restart and resume, the same channel URL is set on the new player.
        assertEquals(channel, playing(fragment));
    }

    @Test
    public void searchListsMatchingChannelsAndAnEmptyQueryBringsTheCategoryBack() throws Exception {
        LiveFragment fragment = fragment(openLive());
        // The channel names are joined with ';', and News One;News Two; is the News category
        // before any search.
        assertTrue(AppRun.waitFor(() -> !fragment.liveViewModel.repository.database.isListEmpty() && channels(fragment).equals("News One;News Two;")));
        fragment.searchView.setQuery("two", false);
        // 'two' matches names in both News and Sport, so search spans categories, and it ignores
        // case, since the names spell 'Two'.
        assertTrue(AppRun.waitFor(() -> channels(fragment).equals("News Two;Sport Two;")));
        fragment.searchView.setQuery("", false);
        // Clearing the query brings back the open category's list, not every channel.
        assertTrue(AppRun.waitFor(() -> channels(fragment).equals("News One;News Two;")));
    }

    @Test
    public void aStreamThatDoesNotParseIsTriedAsTheNextTypesAndAnUnreachableOneIsRetried() throws Exception {
        LiveActivity live = openLive();
        LiveFragment fragment = fragment(live);
        // The stand-in's stream is not a video: it fails as a plain stream, then as HLS, and ends as DASH.
        assertTrue(AppRun.waitFor(() -> fragment.playbackRetryCount == 2
                && "application/dash+xml".equals(fragment.exoPlayer.getCurrentMediaItem().localConfiguration.mimeType)));
        server.close();
        // With the server closed, zapping up requests a stream that cannot be reached, which shows
        // the first of five retry toasts.
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertTrue(AppRun.waitFor(() -> "Retrying... Attempt 1 of 5".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void onATvBoxTheDpadMovesACategoryAndOkKeepsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        LiveActivity live = openLive();
        LiveFragment fragment = fragment(live);
        assertTrue(fragment instanceof LiveTvFragment);
        assertTrue(AppRun.waitFor(() -> fragment.categoryAdapter.getCount() == 4));
        // Long-pressing position 3, Sport, opens the category options dialog, and Move starts
        // moving it.
        fragment.packageList.getOnItemLongClickListener().onItemLongClick(fragment.packageList, null, 3, 0);
        clickIn(R.id.button_move);
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        // On a TV box D-pad up moves the category one place and DPAD_CENTER confirms it, so Sport
        // is expected at position 2 on the next launch.
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        LiveActivity again = AppRun.launch(LiveActivity.class, null).get();
        assertTrue(AppRun.waitFor(() -> fragment(again).categoryAdapter.getCount() == 4
                && "Sport".equals(fragment(again).categoryAdapter.getLiveCategory(2).getCategoryName())));
    }

    private static void clickIn(int buttonId) {
        // This acts on whichever dialog opened last, so calls must follow the order in which the
        // dialogs appear.
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        AppRun.idle();
    }

    private static void openCategory(LiveFragment fragment, int position, String password) {
        fragment.packageList.performItemClick(null, position, 0);
        AppRun.idle();
        // A null password is for categories that open without asking for one.
        if (password == null) return;
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText(password);
        clickIn(R.id.enter_password);
    }

    @Test
    public void aLockedCategoryOpensOnlyWithTheLockPassword() throws Exception {
        LiveFragment fragment = fragment(openLive());
        assertTrue(AppRun.waitFor(() -> fragment.categoryAdapter.getCount() == 4));
        // Favourites can't be locked.
        fragment.packageList.getOnItemLongClickListener().onItemLongClick(fragment.packageList, null, 1, 0);
        // A long press on Favourites at position 1 gives a toast instead of the options dialog.
        assertEquals("This category cannot be moved or locked", ShadowToast.getTextOfLatestToast());
        fragment.packageList.getOnItemLongClickListener().onItemLongClick(fragment.packageList, null, 3, 0);
        clickIn(R.id.button_lock);
        // Lock asks for confirmation first, and the yes button applies it.
        clickIn(R.id.yes_button);
        assertTrue(AppRun.waitFor(() -> fragment.categoryAdapter.getLiveCategory(3).getLocked()));
        openCategory(fragment, 3, "1234");
        // A wrong password leaves the category closed; the default the toast names is the same
        // value as the lock password AppRun.giveConfig hands in.
        assertEquals("Wrong password (default: 0000)", ShadowToast.getTextOfLatestToast());
        // The right password opens Sport, which lists its two channels starting with Sport One.
        openCategory(fragment, 3, "0000");
        assertTrue(AppRun.waitFor(() -> fragment.channelAdapter.getCount() == 2
                && "Sport One".equals(((LiveStream) fragment.channelAdapter.getItem(0)).getStreamDisplayName())));
    }

    @Test
    public void aMovedCategoryKeepsItsPlaceAfterReopening() throws Exception {
        LiveActivity live = openLive();
        LiveFragment fragment = fragment(live);
        assertTrue(AppRun.waitFor(() -> fragment.categoryAdapter.getCount() == 4));
        fragment.packageList.getOnItemLongClickListener().onItemLongClick(fragment.packageList, null, 3, 0);
        clickIn(R.id.button_move);
        clickIn(R.id.button_up);
        // Up moves Sport from position 3 to 2, and OK keeps the new order.
        clickIn(R.id.button_ok);
        LiveActivity again = AppRun.launch(LiveActivity.class, null).get();
        assertTrue(AppRun.waitFor(() -> fragment(again).categoryAdapter.getCount() == 4
                && "Sport".equals(fragment(again).categoryAdapter.getLiveCategory(2).getCategoryName())));
    }

    private static String channels(LiveFragment fragment) {
        StringBuilder names = new StringBuilder();
        // Every name is followed by ';', so an empty list gives an empty string and any extra or
        // missing channel changes the result.
        for (int i = 0; i < fragment.channelAdapter.getCount(); i++) names.append(((LiveStream) fragment.channelAdapter.getItem(i)).getStreamDisplayName()).append(';');
        return names.toString();
    }

    @Test
    public void aLongPressedChannelIsListedInFavourites() throws Exception {
        LiveFragment fragment = fragment(openLive());
        assertTrue(AppRun.waitFor(() -> channels(fragment).equals("News One;News Two;")));
        // Long-pressing row 1 of News, News Two with stream id 102, adds it to favourites; the
        // database is then checked by stream id, group and type.
        fragment.channelList.getOnItemLongClickListener().onItemLongClick(fragment.channelList, null, 1, 0);
        assertTrue(AppRun.waitFor(() -> fragment.liveViewModel.repository.database.isFavourite("102", "item_group_live_stream", "item_type_favourite")));

        LiveFragment again = fragment(AppRun.launch(LiveActivity.class, null).get());
        assertTrue(AppRun.waitFor(() -> again.categoryAdapter.getCount() == 4 && again.exoPlayer != null && again.exoPlayer.getCurrentMediaItem() != null));
        // Favourites, at position 1, opens without a password and is expected to list only News
        // Two.
        openCategory(again, 1, null);
        assertTrue(AppRun.waitFor(() -> channels(again).equals("News Two;")));
    }
}
