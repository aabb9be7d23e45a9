/*
 * Empty marker interface that declares no methods.
 */
package com.britetro.mobaravip.ui.movies;

public interface MoviesMarker {}
