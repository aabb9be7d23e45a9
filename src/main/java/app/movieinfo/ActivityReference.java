package app.movieinfo;

/** Marks the activity that hosts the movie-info fragments. */
public interface ActivityReference {
}
