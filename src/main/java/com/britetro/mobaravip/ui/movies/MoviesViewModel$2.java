/*
 * Gson TypeToken subclass capturing ArrayList<MovieCategory>; onMovieCategoriesDataReceived passes
 * its type to Gson.
 */
package com.britetro.mobaravip.ui.movies;

import com.google.gson.reflect.TypeToken;
import com.britetro.mobaravip.data.model.MovieCategory;

import java.util.ArrayList;

class MoviesViewModel$2 extends TypeToken<ArrayList<MovieCategory>> {
    /** The captured type (TypeToken.getType). */
    public final java.lang.reflect.Type b = getType();

public MoviesViewModel$2() {}
}
