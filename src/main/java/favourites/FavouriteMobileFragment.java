package favourites;

/** The favourites screen on phones. */
public class FavouriteMobileFragment extends MovieFragment {
    @Override
    public boolean isTelevision() {
        return false;
    }
}
