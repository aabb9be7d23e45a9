/*
 * Sets Glide's global defaults when Glide builds its singleton: fixed memory and disk cache sizes,
 * plus request options applied to every load unless a request overrides them.
 */
package com.britetro.mobaravip.di.module;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.britetro.mobaravip.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;



public class QuickGlideModule extends AppGlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder glideBuilder) {

        // 1024 * 1024 * 20 is 20,971,520 bytes, or 20 MiB, used for both caches.
        int memoryCacheSize = 1024 * 1024 * 20;
        int diskCacheSize = 1024 * 1024 * 20;

        glideBuilder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        glideBuilder.setDiskCache(new InternalCacheDiskCacheFactory(context, (long) diskCacheSize));

        // Dividing by 86,400,000 gives whole days since the epoch in UTC, so 1,700,000,000,000 ms
        // gives 19675. The value is computed once here, so the key changes only when Glide is
        // built again.
        BaseRequestOptions requestOptions = new RequestOptions()
                .signature(new ObjectKey(System.currentTimeMillis() / (24 * 60 * 60 * 1000))) // Invalidate cache daily
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false);

        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

        glideBuilder.setDefaultRequestOptions((RequestOptions) requestOptions);
    }

}
