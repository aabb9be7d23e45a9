package com.britetro.mobaravip.ui.movies;

import com.google.gson.reflect.TypeToken;
import com.britetro.mobaravip.data.model.Movie;

import java.util.ArrayList;

/**
 * Carries the generic type ArrayList<Movie> for the JSON parser.
 */
class MoviesViewModel$1 extends TypeToken<ArrayList<Movie>> {
public MoviesViewModel$1() {}
}
