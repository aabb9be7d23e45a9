package vod;

/** The VOD player on TV boxes; the activity hands it the remote's keys first. */
public class VodTvFragment extends VodPlayerFragment {
}
