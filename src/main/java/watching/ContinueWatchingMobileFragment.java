package watching;

/** The continue watching screen on phones. */
public class ContinueWatchingMobileFragment extends ContinueWatchingBaseFragment {
    @Override
    public boolean isTelevision() {
        // Passed to ScreenUtils.calculateColumns when the grid's column count is set.
        return false;
    }
}
