/*
 * Turns a playback failure into the message shown by the player view. Decoder setup failures get a
 * specific text naming the MIME type or the codec, and every other cause falls back to the generic
 * error string.
 */
package com.britetro.mobaravip.ui.live;

import android.util.Pair;

import androidx.media3.common.ErrorMessageProvider;
import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.britetro.mobaravip.R;

import androidx.fragment.app.Fragment;

public final class PlaybackErrorMessageProvider implements ErrorMessageProvider {
    public final LiveFragment fragment;

    public PlaybackErrorMessageProvider(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Pair getErrorMessage(Throwable throwable) {
        // The cast relies on only PlaybackException instances being passed in.
        PlaybackException playbackException = (PlaybackException) throwable;
        Fragment f = fragment;
        String errorString = f.getString(R.string.error_generic);
        Throwable cause = playbackException.getCause();
        if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
            MediaCodecRenderer.DecoderInitializationException d = (MediaCodecRenderer.DecoderInitializationException) cause;
            // A null codecInfo means no decoder was picked. The cases are told apart in this
            // order: a failed decoder query, then a missing secure decoder, then no decoder at all
            // for the MIME type.
            if (d.codecInfo == null) {
                errorString = d.getCause() instanceof MediaCodecUtil.DecoderQueryException
                        ? f.getString(R.string.error_querying_decoders)
                        : d.secureDecoderRequired
                                ? f.getString(R.string.error_no_secure_decoder, new Object[]{d.mimeType})
                                : f.getString(R.string.error_no_decoder, new Object[]{d.mimeType});
            } else {
                errorString = f.getString(R.string.error_instantiating_decoder, new Object[]{d.codecInfo.name});
            }
        }
        // The 0 is the first member of the pair returned to the caller; only the string varies.
        return Pair.create(0, errorString);
    }
}
