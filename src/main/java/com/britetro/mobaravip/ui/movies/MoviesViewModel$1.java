/*
 * Gson TypeToken subclass capturing ArrayList<Movie>; onMoviesDataReceived passes its type to
 * Gson.
 */
package com.britetro.mobaravip.ui.movies;

import com.google.gson.reflect.TypeToken;
import com.britetro.mobaravip.data.model.Movie;

import java.util.ArrayList;

class MoviesViewModel$1 extends TypeToken<ArrayList<Movie>> {
    /** The captured type (TypeToken.getType). */
    public final java.lang.reflect.Type b = getType();

public MoviesViewModel$1() {}
}
