/*
 * Empty interface for the live screen package; it declares no methods.
 */
package com.britetro.mobaravip.ui.live;

public interface LiveNavigator {
}
