package vod;

/** The VOD player on phones. */
public class VodFragment extends VodPlayerFragment {
}
