package watching;

/** The continue watching screen on TV boxes. */
public class ContinueWatchingTvFragment extends ContinueWatchingBaseFragment {
    @Override
    public boolean isTelevision() {
        // Passed to ScreenUtils.calculateColumns when the grid's column count is set.
        return true;
    }
}
