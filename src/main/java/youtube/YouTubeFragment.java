/*
 * Plays one YouTube video in a YouTubePlayerView whose lifecycle follows the fragment's view. The
 * video id comes from the activity intent. A missing id or any player error shows a generic error
 * toast and finishes the host activity.
 */
package youtube;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.britetro.mobaravip.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.fragment.app.Fragment;

/**
 * The trailer player: plays the YouTube video named by the activity's "trailer_link" extra, and
 * closes with the playback-error message when there is none or the player fails.
 */
public class YouTubeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_youtube, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        YouTubePlayerView playerView = view.findViewById(R.id.youtube_player_view);
        // Observing the view lifecycle lets the player view release itself when the fragment's
        // view is destroyed.
        getViewLifecycleOwner().getLifecycle().addObserver(playerView);
        String videoId = requireActivity().getIntent().getStringExtra("trailer_link");
        // With no id, no listener is added and nothing is loaded before the activity finishes.
        if (videoId == null || videoId.isEmpty()) {
            close();
            return;
        }
        playerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer player) {
                // Starts at second 0 once the player is ready; loadVideo also starts playback.
                player.loadVideo(videoId, 0f);
            }

            @Override
            public void onError(@NonNull YouTubePlayer player, @NonNull PlayerConstants.PlayerError error) {
                close();
            }
        });
    }

    /**
     * Needs the fragment attached, since requireContext and requireActivity throw otherwise.
     */
    private void close() {
        Toast.makeText(requireContext(), R.string.error_generic, Toast.LENGTH_SHORT).show();
        requireActivity().finish();
    }
}
