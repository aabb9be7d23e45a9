/*
 * Wraps Glide's RequestManager with the same four-argument constructor and a k() that forwards to
 * onStart().
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/** Stands for Glide's {@code com.bumptech.glide.RequestManager}: {@code k} is onStart. */
public class r_2 extends RequestManager {
    public r_2(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Starts the request manager by calling onStart() directly.
     */
    public void k() {
        onStart();
    }
}
