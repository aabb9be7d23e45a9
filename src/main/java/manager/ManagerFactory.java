package manager;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerTreeNode;

/** Stands for Glide's {@code RequestManagerRetriever.RequestManagerFactory}. */
public final class ManagerFactory {
    /**
     * Creates a new r_2 on each call from the glide field of its first argument, with the other
     * three arguments passed unchanged.
     */
    public com.bumptech.glide.r_2 build(com.bumptech.glide.c_2 glide, LifecycleHolder lifecycle, RequestManagerTreeNode treeNode, Context context) {
        return new com.bumptech.glide.r_2(glide.glide, lifecycle, treeNode, context);
    }
}
