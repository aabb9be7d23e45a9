package com.egeniq.androidtvprogramguide.row;

import android.content.Context;
import android.util.AttributeSet;

import androidx.leanback.widget.HorizontalGridView;

import app.guide.entity.Channel;

/** Stand-in for the program-guide library (a fork of egeniq's android-tv-program-guide; not served): one channel's row of programmes. */
public class CyneRenRowGridView extends HorizontalGridView {
    private Channel channel;

    public CyneRenRowGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }
}
