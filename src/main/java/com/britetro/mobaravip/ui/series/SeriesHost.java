/*
 * Interface with no members of its own.
 */
package com.britetro.mobaravip.ui.series;

public interface SeriesHost {
}
