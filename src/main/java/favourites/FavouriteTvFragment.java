package favourites;

/** The favourites screen on TV boxes. */
public class FavouriteTvFragment extends MovieFragment {
    @Override
    public boolean isTelevision() {
        return true;
    }
}
