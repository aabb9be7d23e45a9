package com.britetro.mobaravip.ui.live;

import java.util.ArrayList;
import java.util.function.Function;

/** Makes the list of a channel's programmes when the EPG index meets the channel first. */
public final class ProgramListFactory implements Function<Object, Object> {
    @Override
    public Object apply(Object channelId) {
        // Each call returns a new empty list, so no two channels share one; the id goes unused.
        return new ArrayList();
    }
}
