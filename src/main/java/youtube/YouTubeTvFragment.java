package youtube;

/** The trailer player on TV boxes. */
public class YouTubeTvFragment extends YouTubeFragment {
}
