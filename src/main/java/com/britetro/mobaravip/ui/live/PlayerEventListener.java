/*
 * Reacts to Media3 player events for the live screen: it labels the current video resolution,
 * recovers from playback errors, and warns about tracks the device cannot play. Error recovery
 * keeps two counters. retryCount counts repeated attempts with the same format, and the fragment's
 * playbackRetryCount is an index into LiveFragment.liveMimeTypes. Each step down the format list
 * resets retryCount.
 */
package com.britetro.mobaravip.ui.live;

import app.util.Toasts;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import com.britetro.mobaravip.R;

public final class PlayerEventListener implements Player.Listener {
    public final LiveFragment fragment;
    /**
     * Attempts made with the current format; reset whenever the format changes or the stream falls
     * behind the live window.
     */
    public int retryCount = 0;

    public PlayerEventListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        ExoPlayer p = fragment.exoPlayer;
        String label = null;
        if (p != null) {
            Format format = p.getVideoFormat();
            if (format != null) {
                int width = format.width;
                int height = format.height;
                // Either dimension alone can raise the label, so a 1920x800 stream is FHD and so
                // is a 1440x1080 stream.
                if (width >= 3840 || height >= 2160) {
                    label = "4K";
                } else if (width >= 1920 || height >= 1080) {
                    label = "FHD";
                } else if (width >= 1280 || height >= 720) {
                    label = "HD";
                } else {
                    label = "SD";
                }
            }
        }
        LiveFragment f = fragment;
        if (label != null) {
            f.channelResolutionText.setText(label);
            f.channelResolutionText.setVisibility(View.VISIBLE);
        } else {
            // Without a player or a known video format, the label is hidden rather than left
            // showing the previous channel's value.
            f.channelResolutionText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        int code = error.errorCode;
        LiveFragment f = fragment;
        // Falling behind the live window is handled by jumping to the live edge and preparing
        // again, which counts as a fresh start for both counters.
        if (code == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            f.exoPlayer.seekToDefaultPosition();
            f.exoPlayer.prepare();
            retryCount = 0;
            f.playbackRetryCount = 0;
            return;
        }
        String[] formats = LiveFragment.liveMimeTypes;
        // Parsing errors: switch to the next format
        if (code == PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED ||
                code == PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED ||
                code == PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED ||
                code == PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED) {
            // playbackRetryCount only goes up to 2, so liveMimeTypes must hold at least three
            // entries. A parse error at that limit falls through, matches no later branch and is
            // not retried.
            if (f.playbackRetryCount < 2) {
                f.playbackRetryCount++;
                retryCount = 0;
                LiveFragment.setPlaybackMimeType(f, formats[f.playbackRetryCount]);
                return;
            }
        }
        // Decoder and network errors: retry, then switch to the next format
        if (code == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED ||
                code == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ||
                code == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS) {
            // Each format gets five attempts three seconds apart before the next format is tried.
            // If playbackRetryCount starts at 0, that is up to 15 attempts across the three
            // formats before the final failure toast.
            if (retryCount < 5) {
                retryCount++;
                Toasts.show(f.requireContext().getApplicationContext(),
                        "Retrying... Attempt " + retryCount + " of 5");
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.core.app.a_2(8, this), 3000L);
                return;
            }
            if (f.playbackRetryCount < 2) {
                f.playbackRetryCount++;
                retryCount = 0;
                LiveFragment.setPlaybackMimeType(f, formats[f.playbackRetryCount]);
                return;
            }
            Toasts.show(f.requireContext().getApplicationContext(),
                    "Playback failed after 5 attempts with all formats.");
        }
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        LiveFragment f = fragment;
        // Tracks are compared by reference, so the same object reported again produces no repeated
        // toasts.
        if (tracks == f.tracks) return;
        if (tracks.containsType(C.TRACK_TYPE_VIDEO) &&
                !tracks.isTypeSupported(C.TRACK_TYPE_VIDEO, true)) {
            f.showToast(f.getString(R.string.error_unsupported_video));
        }
        if (tracks.containsType(C.TRACK_TYPE_AUDIO) &&
                !tracks.isTypeSupported(C.TRACK_TYPE_AUDIO, true)) {
            f.showToast(f.getString(R.string.error_unsupported_audio));
        }
        f.tracks = tracks;
    }
}
