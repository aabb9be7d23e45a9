package com.britetro.mobaravip.di.module;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.britetro.mobaravip.R;

import app.adapter.d_2;

import q3.k_2;

import s3.c_2;

public class QuickGlideModule extends AppGlideModule {
    @Override
    public final void applyOptions(Context context, GlideBuilder glideBuilder) {

        // 20 MiB, which is 1024 × 1024 × 20 = 20971520 bytes. This fits in an int.
        int memoryCacheSize = 1024 * 1024 * 20;
        // Also 20971520 bytes. It is widened to long at the call below.
        int diskCacheSize = 1024 * 1024 * 20;

        glideBuilder.f = new c_2(memoryCacheSize);
        glideBuilder.i = new androidx.recyclerview.widget.c_2(context, (long) diskCacheSize);

        BaseRequestOptions requestOptions = new RequestOptions()
                .signature(new ObjectKey(System.currentTimeMillis() / (24 * 60 * 60 * 1000))) // Invalidate cache daily
                .r(R.drawable.no_image)
                .h(R.drawable.no_image)
                .i()
                .g()
                .e(k_2.e)
                .x(false);

        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;

        glideBuilder.m = new d_2(3, (RequestOptions) requestOptions);
    }

}
