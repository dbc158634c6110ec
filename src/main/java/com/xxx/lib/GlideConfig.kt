/*
 * Registers app-wide Glide options through the annotation processor: a disk cache and a default
 * placeholder.
 */
package com.xxx.lib

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule
import config.CacheManager
import com.bumptech.glide.request.RequestOptions

@GlideModule
class GlideConfig : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        // Disk cache folder is named by CacheManager.imageCacheDir() under internal cache, capped
        // at 250 × 1024 × 1024 = 262,144,000 bytes; every request shows app_default_img unless it
        // sets its own placeholder.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, CacheManager.imageCacheDir(), 250L * 1024 * 1024)).setDefaultRequestOptions(RequestOptions().placeholder(R.mipmap.app_default_img))
    }

}
